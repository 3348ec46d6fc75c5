/*
 * Binds the activity_viewpager_gallery_view layout, a RelativeLayout root with a GalleryViewPager
 * child whose id is viewpager. The inflate overloads hand the new root to bind, which fails with
 * the viewpager id's name when that child is absent.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.base.app.widget.viewpager.GalleryViewPager;

public final class ActivityViewpagerGalleryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, also held in rootView; it needs no lookup and so is never reported
   * missing.
   */
  @NonNull
  public final RelativeLayout pageContainer;

  @NonNull
  public final GalleryViewPager viewpager;

  private ActivityViewpagerGalleryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pageContainer, @NonNull GalleryViewPager viewpager) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_viewpager_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerGalleryViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported when it is missing.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout pageContainer = (RelativeLayout) rootView;

      id = R.id.viewpager;
      GalleryViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityViewpagerGalleryViewBinding((RelativeLayout) rootView, pageContainer,
          viewpager);
    }
    // id can only hold the viewpager id here, since that is the block's sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
