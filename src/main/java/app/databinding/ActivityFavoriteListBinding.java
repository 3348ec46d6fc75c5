/*
 * Binds the favorite list layout: an included title bar, an included empty-state block and a
 * RecyclerView inside a RelativeLayout root. inflate creates the tree without attaching it unless
 * asked, then calls bind. bind resolves each child by id in that order, wraps the included layouts
 * in their own bindings and constructs the holder. It throws a NullPointerException naming the
 * first id it could not find.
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

public final class ActivityFavoriteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBarBinding includId;

  /**
   * Built from the view with id noDataId, not no_data_id as the download and history screens use,
   * so the layout must carry that exact id.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFavoriteListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   * Otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the constructor. id still names the failed lookup,
    // and it is turned into a resource name for the exception.
    missingId: {
      id = R.id.includ_id;
      View includId = ViewBindings.findChildViewById(rootView, id);
      if (includId == null) {
        break missingId;
      }
      TitleBarBinding binding_includId = TitleBarBinding.bind(includId);

      id = R.id.noDataId;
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

      // ClassCastException results if the root view is not a RelativeLayout.
      return new ActivityFavoriteListBinding((RelativeLayout) rootView, binding_includId,
          binding_noData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
