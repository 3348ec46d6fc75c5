/*
 * Binds the history layout: an included title bar, an included empty-state block and a
 * RecyclerView below a RelativeLayout root. Callers inflate it, which leads into bind, or bind an
 * existing root directly. bind looks the three children up by id, wraps the two included layouts
 * in their own bindings and returns one holder. A missing child raises a NullPointerException that
 * names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBarBinding includId;

  /**
   * Wraps the view included under id no_data_id, which differs from the field name.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarBinding includId, @NonNull NoDataBinding noData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includId = includId;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches root, because the third argument is false. addView attaches it
   * only when attachToParent is true, and a null parent then throws.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still holding the missing view's id. The code after
    // the block turns it into a name and throws.
    missingId: {
      id = R.id.includ_id;
      View includId = ViewBindings.findChildViewById(rootView, id);
      if (includId == null) {
        break missingId;
      }
      TitleBarBinding binding_includId = TitleBarBinding.bind(includId);

      id = R.id.no_data_id;
      View noDataId = ViewBindings.findChildViewById(rootView, id);
      if (noDataId == null) {
        break missingId;
      }
      NoDataBinding binding_noData = NoDataBinding.bind(noDataId);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityHistoryBinding((RelativeLayout) rootView, binding_includId, binding_noData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
