/*
 * Binds a share dialog layout: a LinearLayout root with a close ImageView and three LinearLayout
 * rows, one per share target. inflate creates the tree from the layout resource and passes it to
 * bind. bind finds the children by id in a fixed order and builds the binding only when all four
 * are present. Callers attach actions to the rows through the fields.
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

/**
 * @noinspection ALL
 */
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under R.id.close, not close_btn as in the password dialogs, so the two layouts cannot
   * swap their close views.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The three row fields are LinearLayouts, so the whole row, not just a label inside it, is the
   * view a caller handles.
   */
  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * Stores the root and four children exactly as bind passes them.
   */
  public ShareDialogBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull LinearLayout facebookLayout, @NonNull LinearLayout twitterLayout,
      @NonNull LinearLayout whatsappLayout) {
    this.root = root;
    this.closeButton = closeButton;
    this.facebookLayout = facebookLayout;
    this.twitterLayout = twitterLayout;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; attachment happens only in the
    // step below, when requested.
    View root = inflater.inflate(R.layout.dialogfragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run close, facebookLayout row, twitterLayout row, whatsappLayout row; the first one
    // missing ends the block and leads to the exception.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      // The entry name in this id is spelled differently from the field name; the lookup uses the
      // id, so the layout must use that exact spelling.
      id = R.id.ll_whatapp;
      LinearLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout once all four children have been found.
      return new ShareDialogBinding((LinearLayout) rootView, closeButton, facebookLayout,
          twitterLayout, whatsappLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
