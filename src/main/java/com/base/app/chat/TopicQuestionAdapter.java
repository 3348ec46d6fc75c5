/*
 * Binds each topic question string into a list row by setting the row's name text. The topic
 * question dialog registers it for String items in its multi-type adapter.
 */
package com.base.app.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.base.app.databinding.TopicQuestionItemBinding;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;

public class TopicQuestionAdapter extends QuickViewBindingItemBinder<String , TopicQuestionItemBinding> {

    @Override
    public void convert(@NonNull BinderVBHolder<TopicQuestionItemBinding> holder, @NonNull String data) {
        holder.getViewBinding().name.setText(data);
    }

    @NonNull
    @Override
    public TopicQuestionItemBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        return TopicQuestionItemBinding.inflate(layoutInflater , viewGroup ,false);
    }
}
