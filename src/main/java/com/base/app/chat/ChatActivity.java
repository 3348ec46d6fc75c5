/*
 * Runs one chat screen per topic id, where the user sends text to a remote AI service and sees the
 * reply in a list, limited by a remaining-message count that rewarded ads can raise. initView
 * reads the launch extras, seeds the count and the cached conversation id, and wires the adapter
 * and click handlers. initApi subscribes to the ChatViewModel streams and asks it to load stored
 * history and user info. sendMessage adds the user's message in the Loading state, stores it and
 * starts a streamed request. The streamed text then fills a reply bubble at the end of the list.
 * The adapter's last item stands for the pending exchange, and messageId and limitNum are shared
 * by every callback.
 */
package com.base.app.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.base.app.admob.BannerAd;
import com.base.app.admob.BannerAdListener;
import com.base.app.admob.RewardAd;
import com.base.app.admob.RewardOnUserEarnedListener;
import com.base.app.admob.RewardedFullScreenContentListener;
import com.base.app.base.BaseActivity;
import com.base.app.bean.ACacheUtil;
import com.base.app.bean.LoadingState;
import com.base.app.databinding.ActivityChatBinding;
import com.base.app.db.entity.ChatMessageModel;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.OpenAiResult;
import com.base.app.http.bean.UserInfo;
import com.base.app.utils.ACache;
import com.base.app.utils.GlideUtil;
import com.base.app.utils.ImeUtil;
import com.base.app.utils.NoRepeatClick;
import com.base.app.utils.ToastUtil;
import com.base.app.utils.UuidUtil;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseBinderAdapter;

/**
 * Besides the screen itself, this class takes the reward ad callbacks and the banner ad callbacks;
 * only the reward callbacks do any work here, and the banner container is hidden in initView.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> implements BannerAdListener, RewardedFullScreenContentListener, RewardOnUserEarnedListener {
    /**
     * 跳转
     */
    public static void goPage(Activity activity) {
        // Without extras, initView falls back to typeId 1 and does not open the question dialog.
        activity.startActivity(new Intent(activity, ChatActivity.class));
    }

    public static void goPage(Activity activity, int typeId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(ChatActivity.Extra_typeID, typeId);
        activity.startActivity(intent);
    }

    /**
     * When showQuestion is true, initView opens the topic question dialog, and the text picked
     * there is sent at once.
     */
    public static void goPage(Activity activity, int typeId, boolean showQuestion) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(ChatActivity.Extra_typeID, typeId);
        intent.putExtra(ChatActivity.Extra_Question, showQuestion);
        activity.startActivity(intent);
    }

    /**
     * goPage writes these keys and initView reads them, so both sides must use these same
     * constants.
     */
    public static String Extra_typeID = "Extra_typeID";
    public static String Extra_Question = "Extra_Question";

    public ChatViewModel model;

    private BaseBinderAdapter chatMeassgeAdapter = new BaseBinderAdapter();


    /**
     * Conversation id returned by the server, sent with each request so replies continue the same
     * thread. It is cached per topic under "messageId" plus typeId (typeId 3 gives key
     * "messageId3") and holds "" when nothing is cached.
     */
    public String messageId = "";

    /**
     * Topic id; it picks the cached messageId and the stored history, and it tags every new
     * message.
     */
    public int typeId = 0;

    /**
     * Remaining free messages. The send button refuses when it is zero or less. It is overwritten
     * from the cached user info, fresh user info, ad rewards, and each server result.
     */
    private int limitNum;

    private boolean showQuestion;

    @Override
    @NonNull
    public ActivityChatBinding getBindView() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Defaults to 1 when the extra is missing.
        typeId = getIntent().getIntExtra(Extra_typeID, 1);
        showQuestion = getIntent().getBooleanExtra(Extra_Question, false);
        initReward();
        // Seeds the remaining count from cached user info. The user info request in initApi, later
        // server replies and ad rewards overwrite it.
        setRestNum(limitNum = ACacheUtil.getUserInfo(this).getLimit());
        mBinding.tvTitle.setText(ACacheUtil.getNickName(getActivity()));
        GlideUtil.show(getActivity(), ACacheUtil.getImgArray()[ACacheUtil.getAvaterPositon(getActivity())], mBinding.imgTilte);
        if (showQuestion) {
            // The dialog text goes straight to sendMessage. Only the send button checks limitNum;
            // sendMessage itself does not.
            new TopicQuestionDialogFragment().show(getSupportFragmentManager(),typeId ,s -> {
                sendMessage(s);
            });
        }
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBinding.watchsAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RewardAd.isLoaded is static state shared across screens; without a loaded ad the
                // user only gets a toast.
                if (RewardAd.isLoaded) {
                    RewardAd.onShow(getActivity());
                } else {
                    ToastUtil.show(getString(R.string.pls_try_again_later));
                }
            }
        });
        // getAsString can give null for a missing key; TextUtils.isEmpty treats null and "" alike,
        // so both end up as "".
        String messageCache = ACache.get(getActivity()).getAsString("messageId" + typeId);
        messageId = messageCache;
        if (TextUtils.isEmpty(messageCache)) {
            messageId = "";
        }
        // initApi and the adapter binder both dereference model, so they rely on this assignment
        // having run first.
        model = ChatViewModel.getModel(ChatActivity.this);
        // One binder draws both user and reply messages; it gets the model and the select-all
        // checkbox for edit mode, and Differ supplies the item comparison.
        chatMeassgeAdapter.addItemBinder(ChatMessageModel.class, new ChatSenderMessageAdapter(this, model, mBinding.checkboxAll), new ChatSenderMessageAdapter.Differ());
        mBinding.mRecyclerView.setAdapter(chatMeassgeAdapter);
        // Starts with an empty list so that later addData calls append to a list the adapter owns.
        chatMeassgeAdapter.setList(new ArrayList<>());
        mBinding.sendLayout.setOnClickListener(new NoRepeatClick() {
            @Override
            public void onRepeatClick(View view) {
                // This check runs before the limit check, so blank input never reports the limit.
                if (TextUtils.isEmpty(mBinding.txt.getText().toString())) {
                    ToastUtil.show(getString(R.string.pls_enter_content));
                    return;
                }
                // At zero or below the text stays in the input box and the user is pointed to the
                // ads.
                if (limitNum <= 0) {
                    ToastUtil.show(getString(R.string.click_to_view_ads_to_increase_usage_times));
                } else {
                    sendMessage(mBinding.txt.getText().toString());
                }
            }
        });
        mBinding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "onScrolled: " + dy);
                //dy  -5 手指向下滑动
                if (dy < -5) {
                    // A negative dy means the list moved toward older messages; past 5 px in one
                    // event the keyboard is hidden, which ignores small jitter.
                    ImeUtil.hideIme(activity);
                }
            }
        });
        mBinding.adBannerContainer.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short conversation pinned to the bottom, as in a chat.
        linearLayoutManager.setStackFromEnd(true);
        mBinding.mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * 编辑下
     */
    public void showAllCheckLayout(Boolean show) {
        // exitEditMode, sendMessage and onBackPressed read this bar's visibility as the edit-mode
        // flag.
        if (show) {
            mBinding.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.checkboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 删除
     */
    public void showAllDelete(Boolean show) {
        if (show) {
            mBinding.btnAllDelete.setVisibility(View.VISIBLE);
            mBinding.toSendLayout.setVisibility(View.GONE);
            // Each call with true installs a new listener, which replaces the previous one.
            mBinding.btnAllDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loop walks backwards because removing index i shifts only later items,
                    // which were already visited; a forward loop would skip the item after each
                    // removal. Each checked message is deleted from storage through the model
                    // before it leaves the list.
                    for (int i = chatMeassgeAdapter.getData().size() - 1; i >= 0; i--) {
                        if (((ChatMessageModel) chatMeassgeAdapter.getData().get(i)).getCheck()) {
                            model.deleteAiMessage(getActivity(), (ChatMessageModel) chatMeassgeAdapter.getData().get(i));
                            chatMeassgeAdapter.getData().remove(chatMeassgeAdapter.getData().get(i));
                        }
                    }
                    // Items were removed from the backing list directly, with no per-item
                    // notifications, so the whole adapter is refreshed.
                    chatMeassgeAdapter.notifyDataSetChanged();

                    // The select-all bar is still visible at this point, so onBackPressed ends
                    // edit mode rather than closing the screen.
                    onBackPressed();
                }
            });

        } else {
            mBinding.btnAllDelete.setVisibility(View.GONE);
            mBinding.toSendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出编辑
     */
    public void exitEditMode() {
        // Does nothing unless edit mode is on; it clears the multi-select and checked flags on
        // every message.
        if (mBinding.checkboxLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < chatMeassgeAdapter.getData().size(); i++) {
                ((ChatMessageModel) chatMeassgeAdapter.getData().get(i)).setMultChose(false);
                ((ChatMessageModel) chatMeassgeAdapter.getData().get(i)).setCheck(false);
                chatMeassgeAdapter.notifyDataSetChanged();

            }
            mBinding.checkboxLayout.setVisibility(View.GONE);
            // Brings the input bar back in place of the delete button.
            showAllDelete(false);
        }
    }

    public void sendMessage(String content) {
        // Sending a message ends edit mode first, so no selection flags are left on the list.
        if (mBinding.checkboxLayout.getVisibility() == View.VISIBLE) {
            exitEditMode();
        }
        if (!TextUtils.isEmpty(content)) {
            if (chatMeassgeAdapter.getData().size() > 0) {
                // A last item still in Loading means a request is in flight. Only one may run,
                // because every result handler updates whichever item is last.
                if (((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).getLoadingState() == LoadingState.Loading) {
                    ToastUtil.show("please wait a moment");
                    return;
                }
            }
            ChatMessageModel messageModel = new ChatMessageModel();
            messageModel.setId(UuidUtil.creatUUID());
            messageModel.setMessage(content);
            messageModel.setCreateTime(new Date(System.currentTimeMillis()));
            messageModel.setSender(true);
            messageModel.setLoadingState(LoadingState.Loading);
            messageModel.setTypeId(typeId);
            // The message is stored and set as the topic preview before the request, so it is kept
            // even if the request fails.
            model.insertAiMessageModel(getActivity(), messageModel);
            model.updateLastTopic(getActivity(), typeId, content);
            chatMeassgeAdapter.addData(messageModel);
            scrollToBottom();
            // messageId is "" for a new conversation; otherwise the server continues the cached
            // one.
            model.getOpenAiSteam(getActivity(), content, messageId, typeId);
            mBinding.txt.setText("");
        } else {
            ToastUtil.show("content can not be empty");
        }
    }

    @Override
    public void initApi() {
        // Non-streamed result: marks the pending user message done, appends and stores the full
        // reply, then saves the new messageId for this topic and the server's remaining count.
        model.getOpenAiResult().observe(this, new BaseObserve<BaseResult<OpenAiResult>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<OpenAiResult> openAiResultBaseResult) {
                // The guard keeps an empty list from failing; the last item is taken to be the
                // user's pending message.
                if (chatMeassgeAdapter.getData().size() > 0) {
                    ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingSuccess);
                }
                chatMeassgeAdapter.notifyDataSetChanged();
                ChatMessageModel messageModel = new ChatMessageModel();
                messageModel.setId(UuidUtil.creatUUID());
                messageModel.setMessage(openAiResultBaseResult.getData().content);
                messageModel.setCreateTime(new Date(System.currentTimeMillis()));
                messageModel.setSender(false);
                messageModel.setTypeId(typeId);
                model.insertAiMessageModel(getActivity(), messageModel);
                model.updateLastTopic(getActivity(), typeId, openAiResultBaseResult.getData().content);
                chatMeassgeAdapter.addData(messageModel);
                scrollToBottom();
                messageId = openAiResultBaseResult.getData().messageId;
                ACache.get(getActivity()).put("messageId" + typeId, messageId);
                limitNum = openAiResultBaseResult.getData().limit;
                setRestNum(limitNum);
            }

            @Override
            public void onHttpError(@Nullable Throwable e) {
                super.onHttpError(e);
                // On failure the pending message is marked failed and no reply bubble is added, so
                // the user can see the failure on that message.
                if (chatMeassgeAdapter.getData().size() > 0) {
                    ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingFailed);
                }
                chatMeassgeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onApiError(@Nullable BaseResult<OpenAiResult> openAiResultBaseResult) {
                super.onApiError(openAiResultBaseResult);
                if (chatMeassgeAdapter.getData().size() > 0) {
                    ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingFailed);
                }
                chatMeassgeAdapter.notifyDataSetChanged();
            }
        });
        // Stream progress only refreshes the conversation id and the remaining count; the text
        // comes through the end-result observer below.
        model.getOpenAiSteamResult().observe(this, new Observer<OpenAiResult>() {
            @Override
            public void onChanged(OpenAiResult openAiResult) {
                messageId = openAiResult.messageId;
                limitNum = openAiResult.limit;
                setRestNum(limitNum);
            }
        });
        model.getOpenAiSteamEndResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mesage) {
                // If the last item is still the user's message, this is the first text for this
                // reply. The message is marked done and an empty reply bubble is added and stored,
                // so updateLastMessage has a row to change. Later emissions find the reply last
                // and skip this block.
                if (((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).getSender()) {
                    if (chatMeassgeAdapter.getData().size() > 0) {
                        ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingSuccess);
                    }
                    ChatMessageModel messageModel = new ChatMessageModel();
                    messageModel.setId(UuidUtil.creatUUID());
                    messageModel.setMessage("");
                    messageModel.setCreateTime(new Date(System.currentTimeMillis()));
                    messageModel.setSender(false);
                    messageModel.setTypeId(typeId);
                    chatMeassgeAdapter.addData(messageModel);
                    model.insertAiMessageModel(getActivity(), messageModel);
                }
                // Each emission replaces the reply text with the string given; it does not append
                // to it. The change is then stored and the topic preview updated.
                ChatMessageModel messageModel = (ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1);
                messageModel.setMessage(mesage);
                model.updateLastMessage(getActivity(), messageModel);
                chatMeassgeAdapter.notifyDataSetChanged();
                scrollToBottom();
                model.updateLastTopic(getActivity(), typeId, mesage);
                // Saves the messageId that the stream observer set, so reopening this topic
                // resumes the conversation.
                ACache.get(getActivity()).put("messageId" + typeId, messageId);
            }
        });
        // Stored history is appended and scrolled into view. An empty history shows the welcome
        // message instead.
        model.getRoomAiMessageAll().observe(this, new Observer<List<ChatMessageModel>>() {
            @Override
            public void onChanged(List<ChatMessageModel> chatMessageModels) {
                if (chatMessageModels != null && chatMessageModels.size() > 0) {

                    chatMeassgeAdapter.addData(chatMessageModels);
                    scrollToBottom();
                } else {
                    addWelcomeMessage();
                }
            }
        });
        // Loads the stored messages for this topic only; the result arrives at the observer above.
        model.getAllAiMessageList(ChatActivity.this, typeId);
        // The ad-reward result and the user-info result both carry a UserInfo. One observer caches
        // it and shows its limit, so an earned reward raises the count the same way a refresh
        // does.
        BaseObserve<BaseResult<UserInfo>> userInfoObserve = new BaseObserve<BaseResult<UserInfo>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<UserInfo> r) {
                ACacheUtil.setUserInfo(getActivity(), r.getData());
                limitNum = r.getData().limit;
                setRestNum(limitNum);
            }
        };
        model.getAdAdRewardResult().observe(this, userInfoObserve);
        // The server's count replaces the cached one, which only login and ad rewards write.
        model.getUserInfo().observe(this, userInfoObserve);
        // Fetches fresh user info; the server's limit replaces the value taken from the cache.
        model.userGetInfo(getActivity());
    }

    private void setRestNum(int restNum) {
        // restNum fills the placeholder in the localized template.
        String freTimeTip = String.format(getString(R.string.your_have_free_messages_left), restNum);
        mBinding.leftTime.setText(freTimeTip);
    }

    public void addWelcomeMessage() {
        // The welcome bubble is only added to the adapter and is never stored; it is flagged so
        // the adapter can tell it apart from real replies.
        ChatMessageModel messageModel = new ChatMessageModel();
        messageModel.setId(UuidUtil.creatUUID());
        messageModel.setMessage(getString(R.string.welcome_message));
        messageModel.setCreateTime(new Date(System.currentTimeMillis()));
        messageModel.setSender(false);
        messageModel.setWelcomeMessage(true);
        messageModel.setTypeId(typeId);
        chatMeassgeAdapter.addData(messageModel);
    }

    @Override
    public void initImmersionBar() {
        // keyboardEnable makes the bar resize the layout for the keyboard; each keyboard change
        // scrolls to the newest message so it stays visible.
        ImmersionBar.with(activity).statusBarDarkFont(true).fitsSystemWindows(true).navigationBarColor(R.color.transparent).keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (chatMeassgeAdapter.getData().size() > 0) {
                    scrollToBottom();
                }
            }
        }).init();
    }

    private void scrollToBottom() {
        // The position is the last data index plus one when a header is present; for example 4
        // messages with a header give position 4. The header check keeps the target on the last
        // message rather than one row short.
        mBinding.mRecyclerView.scrollToPosition(chatMeassgeAdapter.getData().size() - 1 + (chatMeassgeAdapter.getHeaderLayout() == null ? 0 : 1));
    }

    /**
     * 是否滑动到底部
     */
    public static boolean isLinearBottom(RecyclerView recyclerView) {
        // Estimates with one uniform item height: it is at the bottom when the scrolled distance
        // plus the visible height reaches the total. For example, scrollY 900, height 600 and
        // total 1400 give true.
        int scrollY = getLinearScrollY(recyclerView);//已滑动距离
        int totalHeight = getLinearTotalHeight(recyclerView);//总共高度
        int height = recyclerView.getHeight();//RecyclerView显示包括padding的区域高度
        Log.e("height","scrollY  "+scrollY+"  totalHeight  "+totalHeight+"  recyclerHeight  "+height);
        return (scrollY + height >= totalHeight);
    }

    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // canScrollVertically(1) is true while content remains below, so this returns true when
        // the list is not yet at the bottom.
        return recyclerView.canScrollVertically(1);
    }

    public static int getLinearScrollY(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int scrollY = 0;
        // If the first visible view is not laid out, the result stays 0.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisibleItem);
        if (firstView != null) {
            int itemHeight = getItemHeight(recyclerView);
            int deltaY = layoutManager.getDecoratedBottom(firstView);
            // Adding scrollY here adds 0. For example, first visible item 3, item height 200 and a
            // decorated bottom of 50 give 550; a negative result is clamped to 0.
            scrollY = firstVisibleItem * itemHeight + scrollY - deltaY;
            if (scrollY < 0) {
                scrollY = 0;
            }
        }
        return scrollY;
    }

    public static int getLinearTotalHeight(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalHeight = 0;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisibleItem);
        if (firstView != null) {
            int itemHeight = getItemHeight(recyclerView);
            // Treats every item as the same height; for example 8 items of 200 px give 1400. The
            // result is 0 when no first view is found.
            totalHeight = totalHeight + (layoutManager.getItemCount() - 1) * itemHeight;
        }
        return totalHeight;
    }

    public static int getItemHeight(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemHeight = 0;
        layoutManager.findFirstCompletelyVisibleItemPosition();
        // The height, margins included, is measured from the last fully visible item and then used
        // for every item. It is 0 when no such view is found.
        int visibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        View visibleView = layoutManager.findViewByPosition(visibleItem);
        if (visibleView != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) visibleView.getLayoutParams();
            itemHeight = visibleView.getHeight() + params.topMargin + params.bottomMargin;
        }
        return itemHeight;
    }

    private void initReward() {
        // RewardAd holds the listeners statically, so callbacks reach whichever screen registered
        // last.
        RewardAd.setFullScreenAdListener(this);
        RewardAd.setRewardOnUserEarnedListener(this);
        // An ad that is already loaded shows the button right away; otherwise loading starts, and
        // the button is handed to initRewardAd.
        if (RewardAd.isLoaded) {
            mBinding.watchsAds.setVisibility(View.VISIBLE);
        } else {
            RewardAd.initRewardAd(this, mBinding.watchsAds);
        }
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // After an ad closes, the next one starts loading so the button can come back.
        RewardAd.initRewardAd(this, mBinding.watchsAds);
    }

    /**
     * 广告已显示
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // The shown ad is used up, so the button is hidden until a new one loads.
        mBinding.watchsAds.setVisibility(View.GONE);
    }

    /**
     * 广告获取奖励
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        ToastUtil.show(getString(R.string.u_have_receiver_a_reward));
        // The reward is claimed through the model; its UserInfo reply reaches the shared observer
        // in initApi, which updates limitNum.
        model.adAdReward(this);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdSwipeGestureClicked() {

    }

    @Override
    public void onBackPressed() {
        // While edit mode is on, Back only leaves edit mode and keeps the screen open.
        if (mBinding.checkboxLayout.getVisibility() == View.VISIBLE) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // BannerAd is static, so pause, resume and destroy follow this screen's lifecycle even
        // though its banner container is hidden.
        BannerAd.pauseAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAd.resumeAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerAd.destroyAd();
    }
}
