/*
 * Binds a dialog layout with eight REditText fields, a close ImageView, an RTextView confirm
 * control and a LinearLayout error area. inflate builds the tree and hands it to bind, which
 * resolves the children by id in a fixed order: close_btn, confirm, et1 through et8, then
 * input_error. A binding is created only when every lookup succeeds. Otherwise the first missing
 * id is reported and nothing is returned, so a binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * @noinspection ALL
 */
public final class PrivacyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under R.id.close_btn; like each other field, it is set once in the constructor and never
   * replaced.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The confirm control is an RTextView from the ruffian widget library, not a plain TextView, so
   * the layout must declare that type under R.id.confirm.
   */
  @NonNull
  public final RTextView confirmButton;

  /**
   * passwordInput1 through passwordInput8 map one-to-one to et1 through et8; the number in each
   * field name matches the digit in its id.
   */
  @NonNull
  public final REditText passwordInput1;

  @NonNull
  public final REditText passwordInput2;

  @NonNull
  public final REditText passwordInput3;

  @NonNull
  public final REditText passwordInput4;

  @NonNull
  public final REditText passwordInput5;

  @NonNull
  public final REditText passwordInput6;

  @NonNull
  public final REditText passwordInput7;

  @NonNull
  public final REditText passwordInput8;

  /**
   * A LinearLayout rather than a text view, so callers act on the container itself, for example by
   * changing its visibility.
   */
  @NonNull
  public final LinearLayout inputError;

  /**
   * Argument order must match the order of the field assignments below; bind passes the views in
   * exactly this order.
   */
  public PrivacyPasswordBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull RTextView confirmButton, @NonNull REditText passwordInput1,
      @NonNull REditText passwordInput2, @NonNull REditText passwordInput3,
      @NonNull REditText passwordInput4, @NonNull REditText passwordInput5,
      @NonNull REditText passwordInput6, @NonNull REditText passwordInput7,
      @NonNull REditText passwordInput8, @NonNull LinearLayout inputError) {
    this.root = root;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.passwordInput1 = passwordInput1;
    this.passwordInput2 = passwordInput2;
    this.passwordInput3 = passwordInput3;
    this.passwordInput4 = passwordInput4;
    this.passwordInput5 = passwordInput5;
    this.passwordInput6 = passwordInput6;
    this.passwordInput7 = passwordInput7;
    this.passwordInput8 = passwordInput8;
    this.inputError = inputError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the view is added to it only when
   * attachToParent is true.
   */
  @NonNull
  public static PrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_privacy_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Because lookups stop at the first failure, a layout missing both et3 and et7 reports only
    // et3.
    missingId: {
      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The eight input lookups run in numeric order, which decides which id is reported when
      // several are missing.
      id = R.id.et1;
      REditText passwordInput1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput1 == null) {
        break missingId;
      }

      id = R.id.et2;
      REditText passwordInput2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput2 == null) {
        break missingId;
      }

      id = R.id.et3;
      REditText passwordInput3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput3 == null) {
        break missingId;
      }

      id = R.id.et4;
      REditText passwordInput4 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput4 == null) {
        break missingId;
      }

      id = R.id.et5;
      REditText passwordInput5 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput5 == null) {
        break missingId;
      }

      id = R.id.et6;
      REditText passwordInput6 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput6 == null) {
        break missingId;
      }

      id = R.id.et7;
      REditText passwordInput7 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput7 == null) {
        break missingId;
      }

      id = R.id.et8;
      REditText passwordInput8 = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput8 == null) {
        break missingId;
      }

      id = R.id.input_error;
      LinearLayout inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven children are found.
      return new PrivacyPasswordBinding((LinearLayout) rootView, closeButton, confirmButton,
          passwordInput1, passwordInput2, passwordInput3, passwordInput4, passwordInput5,
          passwordInput6, passwordInput7, passwordInput8, inputError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
