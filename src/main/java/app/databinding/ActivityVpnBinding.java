/*
 * Binds the views of the activity_vpn layout to typed final fields, so callers reach them without
 * repeated lookups. A binding comes from one of the two inflate methods, which both end in bind,
 * or from calling bind on a view tree that already exists. bind resolves fourteen child views in a
 * fixed order and wraps the included title bar in a nested TitleBarBinding. It throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout,
 * because bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chatgpt.browser.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances only hold references; the views stay in the hierarchy they were found in.
 */
public final class ActivityVpnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adBannerContainer;

  @NonNull
  public final CheckBox cbAutoConnect;

  @NonNull
  public final CheckBox cbGlobalMode;

  /**
   * Wraps the view found under R.id.includ_id rather than a view with an id of its own, which
   * exposes the title bar's back icon, right icon and title text.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivSafeMode;

  @NonNull
  public final ImageView ivStartVpn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAutoConnect;

  @NonNull
  public final TextView tvBrowserText;

  @NonNull
  public final TextView tvFastServer;

  @NonNull
  public final TextView tvGlobalMode;

  @NonNull
  public final TextView tvOptimal;

  @NonNull
  public final TextView tvVpnSetting;

  @NonNull
  public final TextView tvVpnType;

  /**
   * Does no checks of its own; bind passes views it has already tested for null, so a direct
   * caller must give the same guarantee.
   */
  public ActivityVpnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adBannerContainer, @NonNull CheckBox cbAutoConnect,
      @NonNull CheckBox cbGlobalMode, @NonNull TitleBarBinding includeTitle,
      @NonNull ImageView ivSafeMode, @NonNull ImageView ivStartVpn,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAutoConnect,
      @NonNull TextView tvBrowserText, @NonNull TextView tvFastServer,
      @NonNull TextView tvGlobalMode, @NonNull TextView tvOptimal, @NonNull TextView tvVpnSetting,
      @NonNull TextView tvVpnType) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.cbAutoConnect = cbAutoConnect;
    this.cbGlobalMode = cbGlobalMode;
    this.includeTitle = includeTitle;
    this.ivSafeMode = ivSafeMode;
    this.ivStartVpn = ivStartVpn;
    this.relativeLayout = relativeLayout;
    this.tvAutoConnect = tvAutoConnect;
    this.tvBrowserText = tvBrowserText;
    this.tvFastServer = tvFastServer;
    this.tvGlobalMode = tvGlobalMode;
    this.tvOptimal = tvOptimal;
    this.tvVpnSetting = tvVpnSetting;
    this.tvVpnType = tvVpnType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachment stays false, so inflate returns the
    // layout's own root rather than the parent; that root is what bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_vpn, parent, false);
    // When attachToParent is true, parent must be non-null because it receives addView; adding
    // after inflation keeps the binding wrapped around the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed check breaks out of this labeled block to the shared error path below; reaching
    // the end of the block means all lookups succeeded and the method has returned.
    missingId: {
      id = R.id.adBannerContainer;
      RelativeLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.cb_auto_connect;
      CheckBox cbAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoConnect == null) {
        break missingId;
      }

      id = R.id.cb_global_mode;
      CheckBox cbGlobalMode = ViewBindings.findChildViewById(rootView, id);
      if (cbGlobalMode == null) {
        break missingId;
      }

      id = R.id.includ_id;
      View includIdId = ViewBindings.findChildViewById(rootView, id);
      if (includIdId == null) {
        break missingId;
      }
      // TitleBarBinding.bind checks the title bar's own children and throws for the first one
      // missing there, so a failure can also come from inside the include.
      TitleBarBinding includeTitle = TitleBarBinding.bind(includIdId);

      id = R.id.iv_safe_mode;
      ImageView ivSafeMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeMode == null) {
        break missingId;
      }

      id = R.id.iv_start_vpn;
      ImageView ivStartVpn = ViewBindings.findChildViewById(rootView, id);
      if (ivStartVpn == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_auto_connect;
      TextView tvAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoConnect == null) {
        break missingId;
      }

      id = R.id.tv_browser_text;
      TextView tvBrowserText = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserText == null) {
        break missingId;
      }

      id = R.id.tv_fast_server;
      TextView tvFastServer = ViewBindings.findChildViewById(rootView, id);
      if (tvFastServer == null) {
        break missingId;
      }

      id = R.id.tv_global_mode;
      TextView tvGlobalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalMode == null) {
        break missingId;
      }

      id = R.id.tv_optimal;
      TextView tvOptimal = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimal == null) {
        break missingId;
      }

      id = R.id.tv_vpn_setting;
      TextView tvVpnSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnSetting == null) {
        break missingId;
      }

      id = R.id.tv_vpn_type;
      TextView tvVpnType = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnType == null) {
        break missingId;
      }

      // rootView is cast here; a root of another type throws ClassCastException instead of the
      // NullPointerException used for missing children.
      return new ActivityVpnBinding((RelativeLayout) rootView, adBannerContainer, cbAutoConnect,
          cbGlobalMode, includeTitle, ivSafeMode, ivStartVpn, relativeLayout, tvAutoConnect,
          tvBrowserText, tvFastServer, tvGlobalMode, tvOptimal, tvVpnSetting, tvVpnType);
    }
    // Example: if cb_global_mode is absent, the first two lookups pass and the third breaks with
    // id equal to R.id.cb_global_mode. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
