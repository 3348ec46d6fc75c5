/*
 * Binds the privacy password layout: a LinearLayout root with a button, an included title bar, a
 * RelativeLayout, a TextView and a plain View. Callers inflate the layout, which then calls bind,
 * or call bind on a root they already hold. bind resolves each child by id in field order and
 * wraps the title bar in a TitleBarBinding. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;

public final class ActivityPrivacyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSetPwd;

  /**
   * A TitleBarBinding built over the included view, so the title bar's children are reached
   * through this object.
   */
  @NonNull
  public final TitleBarBinding includId;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Typed as a plain View, so any view kind carrying id view_1 satisfies the lookup. Callers get
   * no widget-specific methods from it.
   */
  @NonNull
  public final View view1;

  public ActivityPrivacyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSetPwd, @NonNull TitleBarBinding includId,
      @NonNull RelativeLayout relative, @NonNull TextView tvPrivacy, @NonNull View view1) {
    this.rootView = rootView;
    this.btnSetPwd = btnSetPwd;
    this.includId = includId;
    this.relative = relative;
    this.tvPrivacy = tvPrivacy;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means only addView can attach root. That happens only when
   * attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static ActivityPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break leaves it on the first missing view, and that
    // id is named in the exception below.
    missingId: {
      id = R.id.btn_set_pwd;
      AppCompatButton btnSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPwd == null) {
        break missingId;
      }

      id = R.id.includ_id;
      View includId = ViewBindings.findChildViewById(rootView, id);
      if (includId == null) {
        break missingId;
      }
      // The included title bar is wrapped only after its view is found, so a missing include never
      // reaches TitleBarBinding.bind.
      TitleBarBinding binding_includId = TitleBarBinding.bind(includId);

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPrivacyPasswordBinding((LinearLayout) rootView, btnSetPwd, binding_includId,
          relative, tvPrivacy, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
