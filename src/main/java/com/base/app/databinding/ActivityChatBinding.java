/*
 * Binds the views of the activity_chat layout to typed final fields, so callers reach them without
 * their own lookups. Both inflate overloads inflate the layout and pass the resulting root to
 * bind. bind looks up every child id in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws, naming the first missing id. The root must be a RelativeLayout,
 * and getRoot hands back that same root for use as content or for adding to a parent.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot; it is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adBannerContainer;

  @NonNull
  public final RLinearLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomLayoutAll;

  @NonNull
  public final LinearLayout btnAllDelete;

  @NonNull
  public final RView checkboxAll;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final ImageView imgTilte;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RFrameLayout sendLayout;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final LinearLayout toSendLayout;

  @NonNull
  public final ImageView toTranslationSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final REditText txt;

  @NonNull
  public final TextView watchsAds;

  @NonNull
  public final LinearLayout watchsAdsLayout;

  /**
   * Private, so instances come only from bind, which supplies every argument only after each of
   * its lookups has succeeded.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adBannerContainer, @NonNull RLinearLayout bottomLayout,
      @NonNull FrameLayout bottomLayoutAll, @NonNull LinearLayout btnAllDelete,
      @NonNull RView checkboxAll, @NonNull LinearLayout checkboxLayout,
      @NonNull ImageView imgTilte, @NonNull ImageView ivBack, @NonNull ImageView ivRightIcon,
      @NonNull TextView leftTime, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout rlTitle, @NonNull RelativeLayout rootLayout,
      @NonNull RFrameLayout sendLayout, @NonNull ImageView tip, @NonNull LinearLayout toSendLayout,
      @NonNull ImageView toTranslationSetting, @NonNull TextView tvTitle, @NonNull REditText txt,
      @NonNull TextView watchsAds, @NonNull LinearLayout watchsAdsLayout) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutAll = bottomLayoutAll;
    this.btnAllDelete = btnAllDelete;
    this.checkboxAll = checkboxAll;
    this.checkboxLayout = checkboxLayout;
    this.imgTilte = imgTilte;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.leftTime = leftTime;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.sendLayout = sendLayout;
    this.tip = tip;
    this.toSendLayout = toSendLayout;
    this.toTranslationSetting = toTranslationSetting;
    this.tvTitle = tvTitle;
    this.txt = txt;
    this.watchsAds = watchsAds;
    this.watchsAdsLayout = watchsAdsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be built for the root, while attach stays false;
    // attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups and checks as any view passed to
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view just searched, so
    // the code after the block knows which id to report. Because the checks run in this order, if
    // both tip and txt are absent, tip's id is the one reported.
    missingId: {
      id = R.id.adBannerContainer;
      RelativeLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_all;
      FrameLayout bottomLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutAll == null) {
        break missingId;
      }

      id = R.id.btn_all_delete;
      LinearLayout btnAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDelete == null) {
        break missingId;
      }

      id = R.id.checkbox_all;
      RView checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.img_tilte;
      ImageView imgTilte = ViewBindings.findChildViewById(rootView, id);
      if (imgTilte == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; a cast replaces the lookup, and a root that is not a
      // RelativeLayout makes it throw ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.send_layout;
      RFrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.to_send_layout;
      LinearLayout toSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (toSendLayout == null) {
        break missingId;
      }

      id = R.id.to_translation_setting;
      ImageView toTranslationSetting = ViewBindings.findChildViewById(rootView, id);
      if (toTranslationSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt;
      REditText txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.watchs_ads;
      TextView watchsAds = ViewBindings.findChildViewById(rootView, id);
      if (watchsAds == null) {
        break missingId;
      }

      id = R.id.watchs_ads_layout;
      LinearLayout watchsAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchsAdsLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; rootView and rootLayout
      // receive the same root object.
      return new ActivityChatBinding((RelativeLayout) rootView, adBannerContainer, bottomLayout,
          bottomLayoutAll, btnAllDelete, checkboxAll, checkboxLayout, imgTilte, ivBack,
          ivRightIcon, leftTime, mRecyclerView, rlTitle, rootLayout, sendLayout, tip, toSendLayout,
          toTranslationSetting, tvTitle, txt, watchsAds, watchsAdsLayout);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
