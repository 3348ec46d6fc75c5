/*
 * Binds the chat_header_view layout, a LinearLayout root holding four numbered RFrameLayout
 * containers and four numbered TextViews. Both inflate overloads pass the new root to bind. bind
 * looks up the eight children in a fixed order and throws naming the first id it cannot find. The
 * root itself is also exposed as rootLayout.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ChatHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Suffixes 1 to 4 follow the ids receive_layout1 to receive_layout4; each field holds the view
   * found under that id.
   */
  @NonNull
  public final RFrameLayout receiveLayout1;

  @NonNull
  public final RFrameLayout receiveLayout2;

  @NonNull
  public final RFrameLayout receiveLayout3;

  @NonNull
  public final RFrameLayout receiveLayout4;

  /**
   * Bound from receive_txt1 to receive_txt4, numbered the same way as the layouts.
   */
  @NonNull
  public final TextView receiveTxt1;

  @NonNull
  public final TextView receiveTxt2;

  @NonNull
  public final TextView receiveTxt3;

  @NonNull
  public final TextView receiveTxt4;

  /**
   * Same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private; instances come only from bind, once all eight children are found.
   */
  private ChatHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RFrameLayout receiveLayout1, @NonNull RFrameLayout receiveLayout2,
      @NonNull RFrameLayout receiveLayout3, @NonNull RFrameLayout receiveLayout4,
      @NonNull TextView receiveTxt1, @NonNull TextView receiveTxt2, @NonNull TextView receiveTxt3,
      @NonNull TextView receiveTxt4, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.receiveLayout1 = receiveLayout1;
    this.receiveLayout2 = receiveLayout2;
    this.receiveLayout3 = receiveLayout3;
    this.receiveLayout4 = receiveLayout4;
    this.receiveTxt1 = receiveTxt1;
    this.receiveTxt2 = receiveTxt2;
    this.receiveTxt3 = receiveTxt3;
    this.receiveTxt4 = receiveTxt4;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // All four layouts are checked before any text view, so if receive_layout4 and receive_txt1
    // are both absent, receive_layout4 is reported.
    missingId: {
      id = R.id.receive_layout1;
      RFrameLayout receiveLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout1 == null) {
        break missingId;
      }

      id = R.id.receive_layout2;
      RFrameLayout receiveLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout2 == null) {
        break missingId;
      }

      id = R.id.receive_layout3;
      RFrameLayout receiveLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout3 == null) {
        break missingId;
      }

      id = R.id.receive_layout4;
      RFrameLayout receiveLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout4 == null) {
        break missingId;
      }

      id = R.id.receive_txt1;
      TextView receiveTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (receiveTxt1 == null) {
        break missingId;
      }

      id = R.id.receive_txt2;
      TextView receiveTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (receiveTxt2 == null) {
        break missingId;
      }

      id = R.id.receive_txt3;
      TextView receiveTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (receiveTxt3 == null) {
        break missingId;
      }

      id = R.id.receive_txt4;
      TextView receiveTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (receiveTxt4 == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout throws ClassCastException,
      // even after all eight lookups succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ChatHeaderViewBinding((LinearLayout) rootView, receiveLayout1, receiveLayout2,
          receiveLayout3, receiveLayout4, receiveTxt1, receiveTxt2, receiveTxt3, receiveTxt4,
          rootLayout);
    }
    // id still names the lookup that failed, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
