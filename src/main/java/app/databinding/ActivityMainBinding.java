/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed fields. These cover the
 * header, search field, tab frames, tab strip, pager, list, navigation drawer and bottom bar.
 * inflate produces the tree and calls bind. bind looks up every child by id in a fixed order,
 * beginning with bottom_layout and ending with zxing. The first lookup that returns null stops it
 * with a NullPointerException naming that id. No included layouts are wrapped, so every field is a
 * plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.chatgpt.browser.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * First lookup in bind, so it is the id reported when the layout is missing everything.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RFrameLayout headLayout;

  @NonNull
  public final TextView headTxt;

  @NonNull
  public final ImageView ivChatAi;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout lin;

  /**
   * Found under id mRecyclerView, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under id mViewPager, not viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final EditText searchText;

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
  public final TabLayout tabLayout;

  /**
   * Its id comes from com.base.app.R rather than this app's R class, so the view must be declared
   * with that id.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView zxing;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull DrawerLayout drawer, @NonNull ImageView headImg,
      @NonNull RFrameLayout headLayout, @NonNull TextView headTxt, @NonNull ImageView ivChatAi,
      @NonNull ImageView ivTab4, @NonNull LinearLayout lin, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager viewPager, @NonNull NavigationView navigationView,
      @NonNull FrameLayout search, @NonNull EditText searchText, @NonNull FrameLayout tab1,
      @NonNull FrameLayout tab2, @NonNull FrameLayout tab3, @NonNull FrameLayout tab4,
      @NonNull FrameLayout tab5, @NonNull FrameLayout tabAi, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout top, @NonNull ImageView zxing) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.drawer = drawer;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.headTxt = headTxt;
    this.ivChatAi = ivChatAi;
    this.ivTab4 = ivTab4;
    this.lin = lin;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.navigationView = navigationView;
    this.search = search;
    this.searchText = searchText;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tabAi = tabAi;
    this.tabLayout = tabLayout;
    this.top = top;
    this.zxing = zxing;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses parent for layout parameters and never attaches. addView does the
   * attaching when attachToParent is true and fails on a null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of this labelled block leaves it set to the
    // first missing id, and that name goes into the exception below.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // No lookup here, because the drawer is the root itself. A root that is not a DrawerLayout
      // throws ClassCastException at this cast, but only if bottom_layout was found first.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RFrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.head_txt;
      TextView headTxt = ViewBindings.findChildViewById(rootView, id);
      if (headTxt == null) {
        break missingId;
      }

      id = R.id.iv_chatAi;
      ImageView ivChatAi = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAi == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // The id is mRecyclerView, while the field is recyclerView. Renaming either side breaks the
      // link.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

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
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id is read from the com.base.app.R class, unlike every other lookup here, so renaming
      // it in the app's own resources has no effect on this step.
      id = com.base.app.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.zxing;
      ImageView zxing = ViewBindings.findChildViewById(rootView, id);
      if (zxing == null) {
        break missingId;
      }

      // rootView and drawer both receive the root, so the two fields always refer to the same
      // DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomLayout, drawer, headImg,
          headLayout, headTxt, ivChatAi, ivTab4, lin, recyclerView, viewPager, navigationView,
          search, searchText, tab1, tab2, tab3, tab4, tab5, tabAi, tabLayout, top, zxing);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
