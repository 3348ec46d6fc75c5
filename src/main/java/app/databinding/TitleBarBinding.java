/*
 * Binds a title bar whose RelativeLayout root serves as both rootView and container and holds a
 * back icon, a right icon and a title text. Only bind exists; ActivityVpnBinding calls it on the
 * view it finds under includ_id. Lookups of iv_back, iv_right_icon and tv_title throw a
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chatgpt.browser.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTitle;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightIcon, @NonNull RelativeLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the throw below names whichever of the three views broke
    // out of the block.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // container is the root itself, taken by a cast between the lookups. id is not updated for
      // it, so a root of another type fails with ClassCastException rather than through the
      // missing-id path.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container end up as the same object.
      return new TitleBarBinding((RelativeLayout) rootView, ivBack, ivRightIcon, container, tvTitle);
    }
    // Because ActivityVpnBinding.bind calls this method, this exception also propagates out of
    // that method when the title bar lacks a child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
