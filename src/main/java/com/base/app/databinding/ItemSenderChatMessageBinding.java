/*
 * Gives typed access to the seven children of the item_sender_chat_message layout under a
 * RelativeLayout root: an RCheckBox, two ImageViews, two RFrameLayout containers and two
 * TextViews. Both inflate overloads inflate the layout and call bind. bind checks the children one
 * by one in declaration order and builds the binding only when all seven are found, so a layout
 * missing any one of them cannot be bound.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSenderChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox checkbox;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView loadingError;

  @NonNull
  public final RFrameLayout receiveLayout;

  @NonNull
  public final TextView receiveTxt;

  @NonNull
  public final RFrameLayout sendLayout;

  @NonNull
  public final TextView sendTxt;

  /**
   * Only bind calls this constructor, after every lookup succeeded; the fields are final, so a
   * binding keeps referring to the views found at bind time.
   */
  private ItemSenderChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox checkbox, @NonNull ImageView loading, @NonNull ImageView loadingError,
      @NonNull RFrameLayout receiveLayout, @NonNull TextView receiveTxt,
      @NonNull RFrameLayout sendLayout, @NonNull TextView sendTxt) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.loading = loading;
    this.loadingError = loadingError;
    this.receiveLayout = receiveLayout;
    this.receiveTxt = receiveTxt;
    this.sendLayout = sendLayout;
    this.sendTxt = sendTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenderChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenderChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root that suit that container,
    // while attachToRoot false leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.item_sender_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenderChatMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. Example: if checkbox, loading and loading_error are found but
    // receive_layout is not, id stays R.id.receive_layout and the remaining three IDs are never
    // searched.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The result is assigned as RCheckBox, so a view of another class at this ID fails with a
      // ClassCastException here rather than counting as missing.
      RCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_error;
      ImageView loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      // RFrameLayout comes from the com.ruffian widget library; the layout must declare it, or a
      // subclass, at receive_layout and at send_layout.
      RFrameLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receive_txt;
      TextView receiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiveTxt == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RFrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.send_txt;
      TextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root fails with a ClassCastException.
      return new ItemSenderChatMessageBinding((RelativeLayout) rootView, checkbox, loading,
          loadingError, receiveLayout, receiveTxt, sendLayout, sendTxt);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
