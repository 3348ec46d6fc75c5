/*
 * Shows a dialog of suggested questions for one topic type and hands the picked question back to
 * the caller. The caller opens it through show, passing the type id and a callback. onViewCreated
 * registers the string row binder, starts with an empty list, observes the view model's topic
 * result, then requests topics for typeId and appends each returned question. Tapping a question
 * passes its text to the callback and closes the dialog, but only while the cached user's usage
 * limit is above zero. The cancel and close buttons only dismiss it.
 */
package com.base.app.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.base.app.base.BaseDialogFragment;
import com.base.app.bean.ACacheUtil;
import com.base.app.databinding.FragmentTopicQuestionDialogBinding;
import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.TopicQuestion;
import com.base.app.utils.ToastUtil;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlavex.chatgpt.ui.aiChat.chat.ChatViewModel;

import java.util.ArrayList;

public class TopicQuestionDialogFragment extends BaseDialogFragment<FragmentTopicQuestionDialogBinding> {
    public int typeId;
    public MCallBack mCallBack;


    /**
     * Multi-type adapter. onViewCreated maps String items to TopicQuestionAdapter, so its data
     * holds plain question strings.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();

    @NonNull
    @Override
    public FragmentTopicQuestionDialogBinding getBindView() {
        return FragmentTopicQuestionDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter.addItemBinder(String.class, new TopicQuestionAdapter());
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                // Checked against the cached user info on each tap. At zero or below, the tap only
                // shows a toast and the dialog stays open.
                if (ACacheUtil.getUserInfo(getActivity()).getLimit() <= 0){
                    ToastUtil.show("Click to view ads to increase usage times");
                    return;
                }
                if (mCallBack != null) {
                    // The stored item is a String, so toString returns the question text itself.
                    mCallBack.choseQuestion(mAdapter.getData().get(position).toString());
                }
                dismiss();
            }
        });
        // Starts empty each time the view is created; questions arrive later through the observer.
        mAdapter.setList(new ArrayList<>());
        mAdapter.notifyDataSetChanged();

        mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The result is observed with this fragment as lifecycle owner, so the observer is dropped
        // when the fragment is destroyed.
        final ChatViewModel chatViewModel = ChatViewModel.getModel(this);

        chatViewModel.getTopicQuestionResult().observe(this, new BaseObserve<BaseResult<ArrayList<TopicQuestion>>>(){

            @Override
            public void onSuccess(@Nullable BaseResult<ArrayList<TopicQuestion>> result) {
                // Appends each question's text to what the list already holds rather than
                // replacing it.
                if (result.getData() != null) {
                    for (TopicQuestion q : result.getData()) {
                        mAdapter.addData(q.question);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Requests topics for the typeId stored by show. That field is read only here, so it has
        // to be set before the view is created.
        chatViewModel.configGetTypeTopic(getContext(), typeId);

    }

    /**
     * Stores the type id and callback after asking the base class to show the dialog.
     * onViewCreated and item taps read these fields later.
     */
    public void show(@NonNull FragmentManager fragmentManager, int typeId, MCallBack mCallBack) {
        super.show(fragmentManager);
        this.typeId = typeId;
        this.mCallBack = mCallBack;

    }

    /**
     * Receives the text of the picked question. It is called only when a callback was supplied and
     * the usage limit is above zero.
     */
    public interface MCallBack {
        public void choseQuestion(String question);
    }

}
