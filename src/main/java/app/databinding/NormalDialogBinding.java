/*
 * Binds the dialogfragment_normal layout, with two TextView buttons, a plain View under
 * cancel_line and a content TextView inside a LinearLayout root. Inflation goes through either
 * inflate method into bind, and bind can also wrap an existing tree. Lookups run in the order
 * btn1, btn2, cancel_line, content. The first one missing aborts with a NullPointerException that
 * carries its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chatgpt.browser.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormalDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cancelLine;

  @NonNull
  public final TextView content;

  public NormalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull View cancelLine, @NonNull TextView content) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.cancelLine = cancelLine;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root the LinearLayout
    // that bind casts. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialogfragment_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls to the throw below, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.cancel_line;
      // Looked up as View, so any widget type under cancel_line passes this check.
      View cancelLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new NormalDialogBinding((LinearLayout) rootView, btn1, btn2, cancelLine, content);
    }
    // Example: if btn1 and btn2 exist but cancel_line does not, id is R.id.cancel_line here, and
    // content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
