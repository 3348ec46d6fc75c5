/*
 * Binds the download layout to typed fields: an included title bar, an included empty-state block
 * and a SwipeRecyclerView under a RelativeLayout root. inflate builds the view tree and hands it
 * to bind. bind finds each child by id, wraps the two included layouts in their own bindings and
 * builds the holder. The first id that is absent ends in a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBarBinding includId;

  /**
   * Wraps the layout included under id no_data_id, so the field name and the id differ.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  public ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarBinding includId, @NonNull NoDataBinding noData,
      @NonNull SwipeRecyclerView recyclerView) {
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
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false stops the inflater from adding root itself. Attaching happens once, through
   * addView, and only when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the missing view. Lookups
    // run title bar, empty state, list, so the message names the earliest one that is absent.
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
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityDownloadBinding((RelativeLayout) rootView, binding_includId, binding_noData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
