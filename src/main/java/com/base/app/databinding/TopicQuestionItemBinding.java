/*
 * View binding for one topic question row. inflate builds the row, adds it to a parent if asked,
 * and passes it to bind. bind looks up the name text view and wraps the root and that child for
 * typed access.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.topic_question_item, one row of the topic question list with its name text.
 */
public final class TopicQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private TopicQuestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so layout params come from the parent while the view is attached
    // only by the addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.topic_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicQuestionItemBinding bind(@NonNull View rootView) {
    // If the name view is absent, this fails at once with the id's resource name rather than
    // returning a partial binding.
    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new TopicQuestionItemBinding((LinearLayout) rootView, name);
  }
}
