/*
 * Binds popwindow_chat, a RelativeLayout root holding one ImageView and three LinearLayouts, and
 * exposes each as a public final field. Both inflate methods inflate the layout and pass the root
 * to bind; bind can also wrap a view tree built elsewhere. bind resolves all four children under
 * the root in declaration order and throws on the first one not found, so a returned binding never
 * has a null field.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopwindowChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * btnCopy, btnDelete and btnMultDelete are typed as LinearLayout, so the layout must declare a
   * LinearLayout or subclass at each of those IDs, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnMultDelete;

  private PopwindowChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnMultDelete) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnMultDelete = btnMultDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout params, and the view is
    // added below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowChatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Example: with bg and btn_copy found but btn_delete
    // absent, id stays R.id.btn_delete and btn_mult_delete is never searched.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_mult_delete;
      LinearLayout btnMultDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMultDelete == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws a ClassCastException.
      return new PopwindowChatBinding((RelativeLayout) rootView, bg, btnCopy, btnDelete,
          btnMultDelete);
    }
    // Builds the error from the resource name rather than the raw integer, so the message shows
    // which ID the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
