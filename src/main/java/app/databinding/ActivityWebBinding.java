/*
 * Binds the views of the activity_web layout to typed final fields: an EditText, several
 * FrameLayout tab and button frames, two ImageViews per group and three RelativeLayout sections.
 * Either inflate method builds the layout and hands its root to bind, which can also be called on
 * an existing tree. bind resolves fifteen children one after another and throws a
 * NullPointerException naming the first id that is missing. The root itself must be a
 * RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chatgpt.browser.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final FrameLayout fmIncognito;

  @NonNull
  public final ImageView ivIncognito;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final FrameLayout moreBtn;

  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final FrameLayout tab3;

  @NonNull
  public final FrameLayout tab4;

  @NonNull
  public final FrameLayout tab5;

  @NonNull
  public final FrameLayout tabAi;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout webViewLayout;

  /**
   * Fields are assigned as given with no checks; bind keeps the non-null contract by testing each
   * view before calling this.
   */
  public ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull EditText content,
      @NonNull FrameLayout fmIncognito, @NonNull ImageView ivIncognito,
      @NonNull ImageView ivTab3, @NonNull ImageView ivTab4, @NonNull FrameLayout moreBtn,
      @NonNull FrameLayout tab1, @NonNull FrameLayout tab2, @NonNull FrameLayout tab3,
      @NonNull FrameLayout tab4, @NonNull FrameLayout tab5, @NonNull FrameLayout tabAi,
      @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout webViewLayout) {
    this.rootView = rootView;
    this.content = content;
    this.fmIncognito = fmIncognito;
    this.ivIncognito = ivIncognito;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.moreBtn = moreBtn;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tabAi = tabAi;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so root stays the layout's top
    // view. With true, the inflater would return the parent, and the cast in bind would act on the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view for the message after the block.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fm_incognito;
      FrameLayout fmIncognito = ViewBindings.findChildViewById(rootView, id);
      if (fmIncognito == null) {
        break missingId;
      }

      id = R.id.iv_incognito;
      ImageView ivIncognito = ViewBindings.findChildViewById(rootView, id);
      if (ivIncognito == null) {
        break missingId;
      }

      id = R.id.iv_tab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.more_btn;
      FrameLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The tab frames are checked in order tab1 to tab5, then tab_ai; the first missing one ends
      // the search, and later ids are not checked.
      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      FrameLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      FrameLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      FrameLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab_ai;
      FrameLayout tabAi = ViewBindings.findChildViewById(rootView, id);
      if (tabAi == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      RelativeLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast requires the root to be
      // a RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, content, fmIncognito, ivIncognito,
          ivTab3, ivTab4, moreBtn, tab1, tab2, tab3, tab4, tab5, tabAi, tabLayout, toolbar,
          webViewLayout);
    }
    // Example: a layout lacking toolbar passes the first thirteen checks and breaks at the
    // fourteenth with id equal to R.id.toolbar. getResourceName turns that id into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
