/*
 * Binds the dialogfragment_add_to_navigation_success layout, a LinearLayout root holding a close
 * ImageView, to a typed binding. Both inflate methods end in bind, which looks up the single
 * required child and throws a NullPointerException naming it when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chatgpt.browser.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddToNavigationSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  public AddToNavigationSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToNavigationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToNavigationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so bind receives the
    // LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.dialogfragment_add_to_navigation_success, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToNavigationSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the error path below can name close_btn if it is missing.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AddToNavigationSuccessDialogBinding((LinearLayout) rootView, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
