/*
 * Binds level_layout, a RelativeLayout holding two ImageViews, five TextViews, a LinearLayout and
 * a LevelView from com.base.app.widget. Code builds the binding through inflate or bind and then
 * reaches each child through a public final field. bind looks up all nine children in a fixed
 * order and fails on the first one absent, so every field of a built binding is non-null.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;
import com.base.app.widget.LevelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIntroduce;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final TextView level5;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final LinearLayout levelTxtLayout;

  /**
   * LevelView is this app's own widget class; the layout must place that class or a subclass at
   * level_view for the typed assignment in bind to succeed.
   */
  @NonNull
  public final LevelView levelView;

  private LevelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIntroduce,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull TextView level4, @NonNull TextView level5, @NonNull ImageView levelImg,
      @NonNull LinearLayout levelTxtLayout, @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.imgIntroduce = imgIntroduce;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
    this.levelImg = levelImg;
    this.levelTxtLayout = levelTxtLayout;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each of the nine lookups. Example: if img_introduce through level3 are
    // found but level4 is missing, the block breaks with id equal to R.id.level4, and level5
    // onward are never searched.
    int id;
    missingId: {
      id = R.id.img_introduce;
      ImageView imgIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (imgIntroduce == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level5;
      TextView level5 = ViewBindings.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.level_txt_layout;
      // Containers are found the same way as leaf views: findChildViewById runs findViewById on
      // each child of the root, so a match anywhere below the root counts, but the root's own ID
      // never does.
      LinearLayout levelTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelTxtLayout == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws a ClassCastException.
      return new LevelLayoutBinding((RelativeLayout) rootView, imgIntroduce, level1, level2, level3,
          level4, level5, levelImg, levelTxtLayout, levelView);
    }
    // The missing ID is turned into its full resource name and reported through a
    // NullPointerException with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
