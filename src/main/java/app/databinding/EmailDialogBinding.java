/*
 * Binds the dialogfragment_email layout's two REditText inputs, its TextView and RTextView
 * controls and its close ImageView to typed final fields under a LinearLayout root. Either inflate
 * method inflates without attaching, optionally adds the root to the parent, and then calls bind.
 * bind checks the five children in a fixed order and throws a NullPointerException naming the
 * first missing id.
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
import com.ruffian.library.widget.RTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final REditText code;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final REditText email;

  /**
   * Stores the references without checks; bind makes sure none of them is null before calling
   * this.
   */
  public EmailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCode,
      @NonNull ImageView closeBtn, @NonNull REditText code, @NonNull RTextView confirm,
      @NonNull REditText email) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.closeBtn = closeBtn;
    this.code = code;
    this.confirm = confirm;
    this.email = email;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the dialog's LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.dialogfragment_email, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is btn_code, close_btn, code, confirm, email; when several are missing, only the
      // first in this order is reported.
      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code;
      REditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.email;
      REditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs a LinearLayout root.
      return new EmailDialogBinding((LinearLayout) rootView, btnCode, closeBtn, code, confirm,
          email);
    }
    // getResourceName expands the numeric id kept in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
