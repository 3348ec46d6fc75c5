/*
 * Shows a chat screen whose rows all come from one BaseBinderAdapter, drawn by
 * XingZuoChatSenderMessageAdapter beneath a header of four preset prompts. Typed text or a tapped
 * prompt goes through sendMessage, which appends the user's bubble in the Loading state and asks
 * ChatViewModel for a reply. The observer registered in initApi then marks the item at the end of
 * the list as succeeded or failed; on success it appends the reply and keeps the returned
 * messageId for the next request. The row popup can start edit mode, where checkboxes show; a back
 * press or a new send ends it. initApi reads model, which initView assigns, so initView must run
 * first.
 */
package com.base.app.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.base.app.base.BaseActivity;
import com.base.app.bean.LoadingState;
import com.base.app.databinding.ActivityChatBinding;
import com.base.app.databinding.ChatHeaderViewBinding;
import com.base.app.db.entity.ChatMessageModel;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.OpenAiResult;
import com.base.app.utils.ImeUtil;
import com.base.app.utils.NoRepeatClick;
import com.base.app.utils.ToastUtil;
import com.base.app.utils.UuidUtil;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.sql.Date;
import java.util.ArrayList;

import com.chad.library.adapter.base.BaseBinderAdapter;

public class XingZuoChatActivity extends BaseActivity<ActivityChatBinding> {

    /**
     * Starts this screen with no extras; initView always begins with an empty message list.
     */
    public static void goPage(Activity activity) {
        Intent intent = new Intent(activity, XingZuoChatActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Holds every message; the code casts each data item to ChatMessageModel, so only that type
     * may be added. The header view is kept apart from getData().
     */
    private BaseBinderAdapter chatMeassgeAdapter = new BaseBinderAdapter();
    public ChatViewModel model;
    /**
     * Sent with each request. Header prompts reset it to empty before sending, and each successful
     * reply overwrites it with the returned id, so typed follow-ups carry the latest one.
     */
    public String messageId = "";

    @Override
    @NonNull
    public ActivityChatBinding getBindView() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initImmersionBar() {
        // Dark status icons, content kept clear of the system bars and keyboard-aware resizing;
        // the listener brings the newest message back into view when the keyboard opens.
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.transparent)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        //监听键盘高度变化
                        if (isPopup) {
                            // Skipped with no data, so the size term never yields an index below
                            // zero. When the header layout is non-null the index moves one position further.
                            if (chatMeassgeAdapter.getData().size() > 0) {
                                // With 3 messages and the header present, this is 3 - 1 + 1 = 3,
                                // the adapter position of the last message.
                                mBinding.mRecyclerView.scrollToPosition(chatMeassgeAdapter.getData().size() - 1 + (chatMeassgeAdapter.getHeaderLayout() == null ? 0 : 1));
                            }
                        }
                    }
                })
                .init();
    }

    /**
     * Each of the four prompt cards clears messageId before sending its own text, so a prompt
     * never carries the id of an earlier exchange.
     */
    private void initHeaderView() {
        ChatHeaderViewBinding chatHeaderViewBinding = ChatHeaderViewBinding.inflate(getLayoutInflater());
        chatHeaderViewBinding.receiveLayout1.setOnClickListener(v -> {
            messageId = "";
            sendMessage(chatHeaderViewBinding.receiveTxt1.getText().toString());
        });
        chatHeaderViewBinding.receiveLayout2.setOnClickListener(v -> {
            messageId = "";
            sendMessage(chatHeaderViewBinding.receiveTxt2.getText().toString());
        });
        chatHeaderViewBinding.receiveLayout3.setOnClickListener(v -> {
            messageId = "";
            sendMessage(chatHeaderViewBinding.receiveTxt3.getText().toString());
        });
        chatHeaderViewBinding.receiveLayout4.setOnClickListener(v -> {
            messageId = "";
            sendMessage(chatHeaderViewBinding.receiveTxt4.getText().toString());
        });
        chatMeassgeAdapter.addHeaderView(chatHeaderViewBinding.getRoot());
    }

    /**
     * Appends a reply-side bubble flagged as the welcome message, with a new id and the current
     * time.
     */
    public void addWelcomeMessage() {
        ChatMessageModel chatMessageModel = new ChatMessageModel();
        chatMessageModel.setId(UuidUtil.creatUUID());
        chatMessageModel.setMessage("Hello friend, what questions do you need me answering?");
        chatMessageModel.setCreateTime(new Date(System.currentTimeMillis()));
        chatMessageModel.setSender(false);
        chatMessageModel.setWelcomeMessage(true);
        chatMeassgeAdapter.addData(chatMessageModel);
    }

    /**
     * Adds one for the header because header rows come before the data rows. It is only called
     * after a reply has been appended, so the list is not empty then.
     */
    private void scrollToBottom() {
        mBinding.mRecyclerView.scrollToPosition(chatMeassgeAdapter.getData().size() - 1 + (chatMeassgeAdapter.getHeaderLayout() == null ? 0 : 1));
    }

    @Override
    public void initView() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        model = ChatViewModel.getModel(this);
        // One binder draws both sides of the chat. With a null view model, deletes made in a row
        // touch only the list and are never passed on to deleteAiMessage. The binder's constructor
        // also wires the select-all box.
        chatMeassgeAdapter.addItemBinder(ChatMessageModel.class, new XingZuoChatSenderMessageAdapter(this, null, mBinding.checkboxAll), new ChatSenderMessageAdapter.Differ());
        initHeaderView();
        mBinding.mRecyclerView.setAdapter(chatMeassgeAdapter);
        // Starts empty, so the header prompts are the only content until the first send.
        chatMeassgeAdapter.setList(new ArrayList());
        mBinding.sendLayout.setOnClickListener(new NoRepeatClick() {
            @Override
            public void onRepeatClick(View v) {
                // sendMessage clears the field only when it actually queues the text, so a refused
                // send (empty, or a request still pending) leaves the text in the box.
                sendMessage(mBinding.txt.getText().toString());
            }
        });
        mBinding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "onScrolled: " + dy);
                // A negative dy means the list moved toward earlier messages; a move of more than
                // 5 pixels that way hides the keyboard, while small jitters do not.
                if (dy < -5) {
                    ImeUtil.hideIme(activity);
                }
            }
        });
    }

    /**
     * Runs its checks in order: it leaves edit mode, rejects empty text, then refuses while the
     * last item is still Loading, so only one request is pending at a time. The user bubble itself
     * carries the Loading state until initApi's handlers change it.
     */
    public void sendMessage(String message) {
        if (mBinding.checkboxLayout.getVisibility() == View.VISIBLE)
            exitEditMode();
        if (!TextUtils.isEmpty(message)) {
            // Only the last item is checked. For example, after sending "hi" the list ends with
            // that Loading bubble, so a second send shows the toast until a response changes its
            // state.
            if (chatMeassgeAdapter.getData().size() > 0 && ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).getLoadingState() == LoadingState.Loading) {
                ToastUtil.show("please wait a moment");
                return;
            }
            ChatMessageModel chatSenderMessageModel = new ChatMessageModel();
            chatSenderMessageModel.setId(UuidUtil.creatUUID());
            chatSenderMessageModel.setMessage(message);
            chatSenderMessageModel.setCreateTime(new Date(System.currentTimeMillis()));
            chatSenderMessageModel.setSender(true);
            chatSenderMessageModel.setLoadingState(LoadingState.Loading);
            chatMeassgeAdapter.addData(chatSenderMessageModel);
            // getItemCount counts the header as well, so count - 1 is the position of the bubble
            // just added.
            mBinding.mRecyclerView.smoothScrollToPosition(chatMeassgeAdapter.getItemCount() - 1);
            model.getOpenAi(getActivity(), message, messageId, 2);
            mBinding.txt.setText("");
        } else {
            ToastUtil.show("content can not be empty");
        }
    }

    @Override
    public void initApi() {
        // Each outcome updates the item at the end of the list. That is the pending bubble as long
        // as nothing was appended after it, which the Loading check in sendMessage blocks.
        model.getOpenAiResult().observe(this, new BaseObserve<BaseResult<OpenAiResult>>() {
            @Override
            public void onSuccess(@Nullable BaseResult<OpenAiResult> result) {
                if (chatMeassgeAdapter.getData().size() > 0) {
                    ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingSuccess);
                }
                // The state was set on the model directly, so a full refresh is needed to redraw
                // its loading indicator.
                chatMeassgeAdapter.notifyDataSetChanged();
                ChatMessageModel chatMessageModel = new ChatMessageModel();
                chatMessageModel.setId(UuidUtil.creatUUID());
                chatMessageModel.setMessage(result.getData().content);
                chatMessageModel.setCreateTime(new Date(System.currentTimeMillis()));
                chatMessageModel.setSender(false);
                chatMeassgeAdapter.addData(chatMessageModel);
                scrollToBottom();
                // Saved after the reply is shown; the next typed message sends this id.
                messageId = result.getData().messageId;
            }

            @Override
            public void onApiError(@Nullable BaseResult<OpenAiResult> result) {
                super.onApiError(result);
                // LoadingFailed lets the row show its error view; tapping that view in the binder
                // removes this bubble and sends its text again.
                if (chatMeassgeAdapter.getData().size() > 0) {
                    ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingFailed);
                }
                chatMeassgeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHttpError(@Nullable Throwable e) {
                super.onHttpError(e);
                if (chatMeassgeAdapter.getData().size() > 0) {
                    ((ChatMessageModel) chatMeassgeAdapter.getData().get(chatMeassgeAdapter.getData().size() - 1)).setLoadingState(LoadingState.LoadingFailed);
                }
                chatMeassgeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the multi-select and check flags on every item, hides the checkbox bar and brings
     * back the input bar. It does nothing when the bar is already hidden, so sendMessage and
     * onBackPressed can call it without checking first.
     */
    public void exitEditMode() {
        if (mBinding.checkboxLayout.getVisibility() == View.VISIBLE) {
            int i = 0;
            while (i < chatMeassgeAdapter.getData().size()) {
                ((ChatMessageModel) chatMeassgeAdapter.getData().get(i)).setMultChose(false);
                ((ChatMessageModel) chatMeassgeAdapter.getData().get(i)).setCheck(false);
                chatMeassgeAdapter.notifyDataSetChanged();
                i++;
            }
            mBinding.checkboxLayout.setVisibility(View.GONE);
            showAllDelete(false);
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves edit mode; only a press outside edit mode closes the screen.
        if (mBinding.checkboxLayout.getVisibility() == View.VISIBLE) {
            exitEditMode();
        } else
            super.onBackPressed();
    }

    /**
     * Passing true swaps the input bar for the delete button and binds its handler again; passing
     * false does the reverse.
     */
    public void showAllDelete(Boolean checkState) {
        if (checkState) {
            mBinding.btnAllDelete.setVisibility(View.VISIBLE);
            mBinding.bottomLayout.setVisibility(View.GONE);
            mBinding.btnAllDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Walks from last to first so a removal doesn't shift items still to be
                    // checked. For example, with items 1 and 2 checked, removing 2 first leaves 1
                    // at its index.
                    for (int i = chatMeassgeAdapter.getData().size() - 1; i >= 0; i--) {
                        if (((ChatMessageModel) chatMeassgeAdapter.getData().get(i)).getCheck()) {
                            chatMeassgeAdapter.getData().remove(chatMeassgeAdapter.getData().get(i));
                        }
                    }
                    chatMeassgeAdapter.notifyDataSetChanged();
                    // The checkbox bar is still visible here, so this leaves edit mode instead of
                    // closing the screen.
                    onBackPressed();
                }
            });
        } else {
            mBinding.btnAllDelete.setVisibility(View.GONE);
            mBinding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only switches the bar's visibility; the items' flags are reset separately in exitEditMode.
     */
    public void showAllCheckLayout(Boolean checkState) {
        if (checkState)
            mBinding.checkboxLayout.setVisibility(View.VISIBLE);
        else
            mBinding.checkboxLayout.setVisibility(View.GONE);
    }
}
