/*
 * Gives typed access to a popup menu layout: a RelativeLayout holding five TextView buttons.
 * inflate builds the tree and hands it to bind. bind looks up the buttons in the order add-nav,
 * collection, download, refresh, share and builds the binding only if all five exist. The fields
 * are final and set once, so callers wire up click handling on them directly.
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
public final class WebMoreMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Each button field is a plain TextView; bind assigns it from the id with the matching btn_
   * name.
   */
  @NonNull
  public final TextView addNavButton;

  @NonNull
  public final TextView collectionButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView shareButton;

  /**
   * Assigns the five buttons in the order bind finds them; no lookup or check happens here.
   */
  public WebMoreMenuBinding(@NonNull RelativeLayout root, @NonNull TextView addNavButton,
      @NonNull TextView collectionButton, @NonNull TextView downloadButton,
      @NonNull TextView refreshButton, @NonNull TextView shareButton) {
    this.root = root;
    this.addNavButton = addNavButton;
    this.collectionButton = collectionButton;
    this.downloadButton = downloadButton;
    this.refreshButton = refreshButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for a detached inflate with no parent, leaving it to the caller to add or display
   * the view.
   */
  @NonNull
  public static WebMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the attachToParent check below is the
    // only place the view is added to parent.
    View root = inflater.inflate(R.layout.popwindow_web_activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMoreMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to the button being checked; for example, if only
    // btn_download is absent, the first two succeed and the message names btn_download.
    missingId: {
      id = R.id.btn_add_nav;
      TextView addNavButton = ViewBindings.findChildViewById(rootView, id);
      if (addNavButton == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      TextView collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // btn_share is also used by the history menu layout; because the lookup searches only below
      // rootView, each binding finds the button in its own layout.
      id = R.id.btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new WebMoreMenuBinding((RelativeLayout) rootView, addNavButton, collectionButton,
          downloadButton, refreshButton, shareButton);
    }
    // Builds the error text from the resource name of the id that failed, then throws
    // NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
