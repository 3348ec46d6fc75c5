/*
 * Binds the dialogfragment_enter_privacy_password layout to typed final fields. The layout is a
 * LinearLayout holding four REditText inputs et1 to et4, a close ImageView, a forgot TextView and
 * an input_error LinearLayout. The inflate methods inflate without attaching, add the root to the
 * parent only on request, and pass it to bind. bind checks seven children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chatgpt.browser.R;
import com.ruffian.library.widget.REditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final REditText et1;

  @NonNull
  public final REditText et2;

  @NonNull
  public final REditText et3;

  @NonNull
  public final REditText et4;

  @NonNull
  public final TextView forgot;

  /**
   * A LinearLayout, so the binding exposes that whole group as one view.
   */
  @NonNull
  public final LinearLayout inputError;

  /**
   * Assigns the eight references unchecked; bind guarantees they are non-null.
   */
  public PrivacyPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull REditText et1, @NonNull REditText et2,
      @NonNull REditText et3, @NonNull REditText et4, @NonNull TextView forgot,
      @NonNull LinearLayout inputError) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.forgot = forgot;
    this.inputError = inputError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so root remains this layout's
    // LinearLayout; passing parent still lets the inflater read layout params from it.
    View root = inflater.inflate(R.layout.dialogfragment_enter_privacy_password, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The four inputs are checked in order et1, et2, et3, et4; if et2 is missing, et3 and et4
      // are not searched.
      id = R.id.et1;
      REditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      REditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      REditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      REditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      // input_error is the last check, so a break here means all six earlier views were found.
      id = R.id.input_error;
      LinearLayout inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new PrivacyPasswordDialogBinding((LinearLayout) rootView, closeBtn, et1, et2, et3, et4,
          forgot, inputError);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into the full name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
