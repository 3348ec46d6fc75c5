/*
 * Binds one chat row for both sides: sender bubbles use sendLayout and replies use receiveLayout,
 * each with a checkbox and loading and error indicators. A long press opens a popup to copy,
 * delete after a confirm dialog, or start multi-select; it does nothing while multi-select is on.
 * Selection lives on the models (multChose, check), and the binder reports it to the host through
 * showAllCheckLayout and showAllDelete, so mActivity must be a XingZuoChatActivity. The select-all
 * box given to the constructor is kept in step with the item checks.
 */
package com.base.app.chat;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;

import com.base.app.R;
import com.base.app.base.BasePopupWindow;
import dialog.MessageDialog;
import com.base.app.bean.LoadingState;
import com.base.app.databinding.ItemSenderChatMessageBinding;
import com.base.app.databinding.PopwindowChatBinding;
import com.base.app.db.entity.ChatMessageModel;
import com.base.app.utils.ClipboardUtil;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;

public class XingZuoChatSenderMessageAdapter extends QuickViewBindingItemBinder<ChatMessageModel, ItemSenderChatMessageBinding> {

    public OnClickListener onAddClickListener;

    public AppCompatActivity mActivity;

    /**
     * May be null, and the activity passes null; every delete path checks it before calling
     * deleteAiMessage.
     */
    public ChatViewModel chatViewModel;

    public View allCheckBox;

    /**
     * Stores only the listener; mActivity, chatViewModel and allCheckBox stay null.
     */
    public XingZuoChatSenderMessageAdapter(OnClickListener clickListener){
        onAddClickListener = clickListener;
    }

    public XingZuoChatSenderMessageAdapter(AppCompatActivity activity, ChatViewModel viewModel, View all_check){
        mActivity = activity;
        chatViewModel = viewModel;
        allCheckBox = all_check;

        // getAdapter is called only inside this handler, after the binder has been registered with
        // an adapter, never during construction.
        all_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sets the opposite of what the box shows, which item taps and
                // multi-select keep current.
                boolean status = !allCheckBox.isSelected();
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    ((ChatMessageModel) getAdapter().getData().get(i)).setCheck(status);
                    getAdapter().notifyDataSetChanged();
                }
                // Passing status on shows the delete button after a select-all and brings back the
                // input bar after a clear-all.
                allCheckBox.setSelected(status);
                ((XingZuoChatActivity)mActivity).showAllDelete(status);
            }
        });
    }

    @NonNull
    @Override
    public ItemSenderChatMessageBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        return ItemSenderChatMessageBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(@NonNull final BinderVBHolder<ItemSenderChatMessageBinding> holder, final ChatMessageModel data) {
        // Both layouts live in one item view, so each bind sets both visibilities; otherwise a
        // recycled view could keep showing the other side.
        if (data.getSender()) {
            holder.getViewBinding().sendLayout.setVisibility(View.VISIBLE);
            holder.getViewBinding().receiveLayout.setVisibility(View.GONE);
            holder.getViewBinding().sendTxt.setText(data.getMessage());
            holder.getViewBinding().sendLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopWindow(view, data);
                    return false;
                }
            });
        }else {
            holder.getViewBinding().sendLayout.setVisibility(View.GONE);
            holder.getViewBinding().receiveLayout.setVisibility(View.VISIBLE);
            holder.getViewBinding().receiveTxt.setText(data.getMessage());
            holder.getViewBinding().receiveLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopWindow(view, data);
                    return false;
                }
            });
        }
        if(data.getMultChose())
            holder.getViewBinding().checkbox.setVisibility(View.VISIBLE);
        else
            holder.getViewBinding().checkbox.setVisibility(View.GONE);
        LoadingState.showLoading(data.getLoadingState(), holder.getViewBinding().loading, holder.getViewBinding().loadingError);
        // Retry removes the failed bubble and sends its text again. The new Loading bubble is
        // appended at the end rather than restored to the old position.
        holder.getViewBinding().loadingError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getAdapter().remove(data);
                getAdapter().notifyDataSetChanged();
                if(chatViewModel != null)
                    chatViewModel.deleteAiMessage(getContext(), data);
                ((XingZuoChatActivity)mActivity).sendMessage(data.getMessage());
            }
        });

        // Read back from the model on every bind because item views are recycled.
        holder.getViewBinding().checkbox.setSelected(data.getCheck());
        holder.getViewBinding().checkbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setCheck(!data.getCheck());
                getAdapter().notifyDataSetChanged();

                // Select-all shows as selected only when every item is checked; for example, 3
                // items with 2 checked leave it clear.
                boolean is_all_check = true;
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    if(!((ChatMessageModel) getAdapter().getData().get(i)).getCheck()){
                        is_all_check = false;
                        break;
                    }
                }
                allCheckBox.setSelected(is_all_check);

                // The delete button stays visible while at least one item is checked.
                boolean noneChecked = true;
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    if(((ChatMessageModel) getAdapter().getData().get(i)).getCheck()){
                        noneChecked = false;
                        break;
                    }
                }
                ((XingZuoChatActivity)mActivity).showAllDelete(!noneChecked);
            }
        });
    }

    private void showPopWindow(View view, ChatMessageModel data) {
        // No popup in multi-select mode, so a long press can't interrupt checkbox selection.
        if (data.getMultChose())
            return;
        PopwindowChatBinding popwindowChatBinding = PopwindowChatBinding.inflate(mActivity.getLayoutInflater());
        BasePopupWindow popupWindow = new BasePopupWindow(getContext(), popwindowChatBinding);
        popwindowChatBinding.btnCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtil.copyToClipboard(getContext(), data.getMessage());
                popupWindow.dismiss();
            }
        });
        popwindowChatBinding.btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog normalDialogFragment = new MessageDialog();
                normalDialogFragment.show(mActivity.getSupportFragmentManager(), null, "Delete Now", "cancel", "delete", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        normalDialogFragment.dismiss();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item from the list, and from storage only when a view model
                        // was given.
                        getAdapter().getData().remove(data);
                        getAdapter().notifyDataSetChanged();
                        if(chatViewModel != null)
                            chatViewModel.deleteAiMessage(getContext(), data);
                        normalDialogFragment.dismiss();
                        popupWindow.dismiss();
                    }
                });
            }
        });
        popwindowChatBinding.btnMultDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts every row into selectable mode with its box cleared, then shows the
                // checkbox bar with select-all cleared.
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    ChatMessageModel item = (ChatMessageModel) getAdapter().getData().get(i);
                    item.setCheck(false);
                    item.setMultChose(true);
                    getAdapter().notifyDataSetChanged();
                    allCheckBox.setSelected(false);
                    ((XingZuoChatActivity)mActivity).showAllCheckLayout(true);
                    popupWindow.dismiss();
                }
            }
        });
        if (!popupWindow.isShowing()) {
            // 显示窗口
            int xOff = 0;
            // Sender bubbles get the right_tip background and replies the left_tip one; the popup
            // drops below the pressed bubble, shifted by xOff.
            if (data.getSender()) {
                xOff = 36;
                popwindowChatBinding.bg.setBackground(getContext().getDrawable(R.drawable.right_tip));
            } else {
                xOff = 33;
                popwindowChatBinding.bg.setBackground(getContext().getDrawable(R.drawable.left_tip));
            }
            popupWindow.showAsDropDown(view, xOff, 0, Gravity.NO_GRAVITY);
        }
    }

    public void setOnAddClickListener(OnClickListener listener) {
        onAddClickListener = listener;
    }

    public static class Differ extends DiffUtil.ItemCallback<ChatMessageModel> {
        @Override
        public boolean areContentsTheSame(@NonNull ChatMessageModel oldItem, @NonNull ChatMessageModel newItem) {
            // Two items count as unchanged when their message text is equal; loading state and
            // check flags are not compared.
            return oldItem.getMessage().equals(newItem.getMessage());
        }

        @Override
        public boolean areItemsTheSame(@NonNull ChatMessageModel oldItem, @NonNull ChatMessageModel newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }
}
