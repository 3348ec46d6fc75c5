/*
 * Gives typed access to the fragment_topic_question_dialog layout: a LinearLayout root holding an
 * RTextView, an ImageView and a RecyclerView. Callers either inflate the layout with an inflate
 * method or pass an existing tree to bind. bind resolves each child under the root by ID and
 * returns the binding only if all three are present; otherwise it throws, naming the first missing
 * ID.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopicQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RTextView comes from the com.ruffian widget library; the layout must place that class or a
   * subclass at cancel_btn, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RTextView cancelBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentTopicQuestionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView cancelBtn, @NonNull ImageView closeBtn,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; adding happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_topic_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicQuestionDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it points at the child that was missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      RTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // If the RecyclerView is absent, the break comes after both buttons were found, so the
      // message names mRecyclerView.
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException for any other root.
      return new FragmentTopicQuestionDialogBinding((LinearLayout) rootView, cancelBtn, closeBtn,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
