/*
 * Holds typed references to the views of one inflated item layout: a LinearLayout root with three
 * ImageViews and two TextViews. inflate builds the view tree from the layout resource and passes
 * it to bind, which looks up each child by id and either returns a filled binding or throws,
 * naming the first id it could not find. After that the binding does no further lookups, so
 * callers read the final fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;

/**
 * @noinspection ALL
 */
public final class FrequentItemBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the view it receives, so that view
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Stores the given views with no checks; bind is the path that ensures each one was found before
   * this runs.
   */
  public FrequentItemBinding(@NonNull LinearLayout root, @NonNull ImageView deleteImage,
      @NonNull ImageView emptyImage, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.deleteImage = deleteImage;
    this.emptyImage = emptyImage;
    this.image = image;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching, then adds the view to parent only when attachToParent is true, so
   * it joins parent's children at most once; passing true therefore needs a non-null parent.
   */
  @NonNull
  public static FrequentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // while leaving the view detached.
    View root = inflater.inflate(R.layout.recycleview_item_home_changyong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if img is absent but delete and empty_img exist, the first two lookups succeed, id
   * holds R.id.img when the break runs, and the message names that resource.
   */
  @NonNull
  public static FrequentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new FrequentItemBinding((LinearLayout) rootView, deleteImage, emptyImage, image,
          nameText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
