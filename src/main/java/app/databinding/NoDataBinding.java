/*
 * Wraps a view tree whose LinearLayout root doubles as the container field, plus its tv_no_data
 * text view. Only bind is provided, so callers must already hold the view tree, and bind fails
 * with a NullPointerException if tv_no_data is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chatgpt.browser.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvNoData;

  public NoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.container = container;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // container is the root itself, taken by a cast rather than looked up among the children; a
    // root that is not a LinearLayout throws ClassCastException here before any lookup.
    LinearLayout container = (LinearLayout) rootView;

    AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
    // With one required child there is no labeled block; the missing id is named directly.
    if (tvNoData == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_no_data);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same view is passed as both rootView and container, so getRoot() and container refer to
    // one object.
    return new NoDataBinding(container, container, tvNoData);
  }
}
