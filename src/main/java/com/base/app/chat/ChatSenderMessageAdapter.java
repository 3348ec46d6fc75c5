/*
 * Binds one chat message row for a multi-type list adapter. Each row shows either the sent or the
 * received bubble, a selection checkbox in multi-select mode, and a loading or error indicator.
 * Long-pressing a bubble opens a popup with copy, delete and multi-select actions. Delete and
 * retry remove the item from the adapter's list and, when a view model is present, ask it to
 * delete the stored message. Selection state lives on each ChatMessageModel in its check and
 * multChose flags, and is mirrored into the shared select-all view and into ChatActivity's delete
 * and select-all controls. The click handlers cast mActivity to ChatActivity and use allCheckBox,
 * so they rely on the three-argument constructor.
 */
package com.base.app.chat;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

public class ChatSenderMessageAdapter extends QuickViewBindingItemBinder<ChatMessageModel, ItemSenderChatMessageBinding> {
    public View.OnClickListener onAddClickListener;
    public AppCompatActivity mActivity;
    public ChatViewModel chatViewModel;
    /**
     * Shared select-all control. Its selected state records whether every item is checked, and
     * both its own taps and each item checkbox tap update it.
     */
    public View allCheckBox;


    public ChatSenderMessageAdapter(View.OnClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Wires the select-all view once, at construction. getAdapter() is read only when that view is
     * tapped, which happens after this binder has been added to an adapter.
     */
    public ChatSenderMessageAdapter(AppCompatActivity mActivity, ChatViewModel chatViewModel, View allCheckBox) {
        this.mActivity = mActivity;
        this.chatViewModel = chatViewModel;
        this.allCheckBox = allCheckBox;
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sets the opposite of what the box shows, which item taps and
                // multi-select keep current.
                boolean allCheck = !ChatSenderMessageAdapter.this.allCheckBox.isSelected();
                // Applies the new state to every entry in the adapter's list; the cast assumes
                // each entry is a ChatMessageModel.
                for (int i=0;i<getAdapter().getData().size();i++){
                    ChatMessageModel model=(ChatMessageModel) getAdapter().getData().get(i);
                    model.setCheck(allCheck);
                }
                // A full refresh makes every visible row rebind its checkbox from the model's
                // check flag in convert.
                getAdapter().notifyDataSetChanged();
                ChatSenderMessageAdapter.this.allCheckBox.setSelected(allCheck);
                ((ChatActivity)ChatSenderMessageAdapter.this.mActivity).showAllDelete(allCheck);
            }
        });


    }

    /**
     * Runs for each row bind. Rows are recycled, so visibility, text, listeners and checkbox
     * selection are set on every path, and nothing carries over from the previously bound item.
     */
    @Override
    public void convert(@NonNull BinderVBHolder<ItemSenderChatMessageBinding> holder, @NonNull final ChatMessageModel data) {
        // Sender messages use the send layout and others use the receive layout. The long-click
        // listener goes on whichever layout is visible.
        if (data.getSender()) {
            holder.getViewBinding().sendLayout.setVisibility(View.VISIBLE);
            holder.getViewBinding().receiveLayout.setVisibility(View.GONE);
            holder.getViewBinding().sendTxt.setText(data.getMessage());
            holder.getViewBinding().sendLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(v, data);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        } else {
            holder.getViewBinding().sendLayout.setVisibility(View.GONE);
            holder.getViewBinding().receiveLayout.setVisibility(View.VISIBLE);
            holder.getViewBinding().receiveTxt.setText(data.getMessage());
            holder.getViewBinding().receiveLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showPopWindow(v, data);
                    return false;
                }
            });
        }
        // The checkbox appears only in multi-select mode, which the popup's multi-delete action
        // switches on for all items.
        if (data.getMultChose()) {
            holder.getViewBinding().checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.getViewBinding().checkbox.setVisibility(View.GONE);
        }

        LoadingState.showLoading(data.getLoadingState(), holder.getViewBinding().loading, holder.getViewBinding().loadingError);
        holder.getViewBinding().loadingError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry: drop the failed message and send its text again
                getAdapter().remove(data);
                getAdapter().notifyDataSetChanged();
                // The item leaves the list whether or not a view model was supplied; the stored
                // copy is deleted only when one was.
                if (chatViewModel != null) {
                    chatViewModel.deleteAiMessage(getContext(), data);
                }
                ((ChatActivity) mActivity).sendMessage(data.getMessage());

            }
        });
        holder.getViewBinding().checkbox.setSelected(data.getCheck());
        holder.getViewBinding().checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this item, then rescans the whole list for both summary states. With A
                // checked and B unchecked, tapping B gives allChecked true and noneChecked false.
                data.setCheck(!data.getCheck());
                boolean allChecked = true;

                // Stops at the first unchecked item.
                for (int i=0;i<getAdapter().getData().size();i++){
                    ChatMessageModel model=(ChatMessageModel) getAdapter().getData().get(i);
                    if (!model.getCheck()){
                        allChecked=false;
                        break;
                    }
                }
                Log.e("chatdebug", "allCheked: "+allChecked );
                allCheckBox.setSelected(allChecked);

                boolean noneChecked = true;

                for (int i=0;i<getAdapter().getData().size();i++){
                    ChatMessageModel model=(ChatMessageModel) getAdapter().getData().get(i);
                    if (model.getCheck()){
                        noneChecked=false;
                        break;
                    }
                }
                // Show the delete action only while at least one item is checked
                ((ChatActivity)mActivity).showAllDelete(!noneChecked);
                // Refreshes all rows so each checkbox matches its model's flag.
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public ItemSenderChatMessageBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        return ItemSenderChatMessageBinding.inflate(layoutInflater, viewGroup, false);
    }


    public void setOnAddClickListener(View.OnClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Items match by id. Contents count as equal when the message text matches, so a change only
     * to check, multi-select or loading state is not reported as a content change.
     */
    public static class Differ extends DiffUtil.ItemCallback<ChatMessageModel> {
        @Override
        public boolean areItemsTheSame(@NonNull ChatMessageModel oldItem, @NonNull ChatMessageModel newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatMessageModel oldItem, @NonNull ChatMessageModel newItem) {
            return oldItem.getMessage().equals(newItem.getMessage());
        }

    }

    private void showPopWindow(View v, ChatMessageModel data) {
        // Long presses do nothing during multi-select, so the popup never opens while items are
        // being chosen.
        if (data.getMultChose()){
            return;
        }
        // A fresh binding and popup are built on each long press, and the listeners below close
        // over this popup and the pressed item.
        PopwindowChatBinding binding = PopwindowChatBinding.inflate(mActivity.getLayoutInflater());
        BasePopupWindow popupWindow = new BasePopupWindow(getContext(), binding);
        binding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyToClipboard(getContext(), data.getMessage());
                popupWindow.dismiss();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog deleteDialogFragment = new MessageDialog();
                // The first listener passed here only dismisses the dialog. The second removes the
                // item, refreshes the list, deletes the stored message when a view model exists,
                // and closes both the dialog and the popup.
                deleteDialogFragment.show(mActivity.getSupportFragmentManager(), null, "Delete Now", "cancel", "delete", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialogFragment.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes through getData() directly, so the full refresh that follows is
                        // what updates the rows.
                        getAdapter().getData().remove(data);
                        getAdapter().notifyDataSetChanged();
                        if (chatViewModel != null) {
                            chatViewModel.deleteAiMessage(getContext(), data);
                        }
                        deleteDialogFragment.dismiss();
                        popupWindow.dismiss();
                    }
                });
            }
        });
        binding.btnMultDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every check and turns on multi-select for each item. It also resets the
                // select-all view and asks ChatActivity to show its select-all layout, so each
                // row's checkbox appears on the next rebind.
                for (int i=0;i<getAdapter().getData().size();i++){
                    ChatMessageModel model=(ChatMessageModel) getAdapter().getData().get(i);
                    model.setCheck(false);
                    model.setMultChose(true);
                    getAdapter().notifyDataSetChanged();
                    allCheckBox.setSelected(false);
                    ((ChatActivity)mActivity).showAllCheckLayout(true);
                    popupWindow.dismiss();
                }
            }
        });

        if (!popupWindow.isShowing()) {

            int xoff;
            // The background and the horizontal offset depend on the bubble's side: the right tip
            // with offset 36 for sent messages, the left tip with 33 for received ones.
            if (data.getSender()) {
                binding.bg.setBackground(getContext().getDrawable(R.drawable.right_tip));
                xoff = 36;
            } else {
                binding.bg.setBackground(getContext().getDrawable(R.drawable.left_tip));
                xoff = 33;
            }
            popupWindow.showAsDropDown(v, xoff, 0, Gravity.NO_GRAVITY);

        }
    }

}
