/*
 * Gives typed access to a popup menu layout made of a RelativeLayout with three TextView buttons.
 * Either inflate overload creates the view tree and hands it to bind; bind resolves the buttons by
 * id in a fixed order and builds the binding only when all three are present. Callers then use the
 * fields to wire up the buttons, since the binding holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;

/**
 * @noinspection ALL
 */
public final class HistoryMoreMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView copyLinkButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView shareButton;

  public HistoryMoreMenuBinding(@NonNull RelativeLayout root, @NonNull TextView copyLinkButton,
      @NonNull TextView deleteButton, @NonNull TextView shareButton) {
    this.root = root;
    this.copyLinkButton = copyLinkButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With a null parent and false, the inflater has no parent to build the root's layout params
   * from, so whoever shows the view must size it.
   */
  @NonNull
  public static HistoryMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_history_activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMoreMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that failed; a successful run returns from inside the block and never
    // reaches that code.
    missingId: {
      id = R.id.btn_copy_link;
      TextView copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new HistoryMoreMenuBinding((RelativeLayout) rootView, copyLinkButton, deleteButton,
          shareButton);
    }
    // getResourceName expands the int id to its full package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
