/*
 * Wraps the add-to-navigation layout, a RelativeLayout root holding two REditText inputs, a
 * button, an image and an included title bar, as typed fields. A caller either inflates the
 * layout, which ends in bind, or calls bind on a root it already has. bind finds each child by id,
 * wraps the included title bar in its own TitleBarBinding and passes everything to the
 * constructor. The first child that is not found stops bind with a NullPointerException naming its
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chatgpt.browser.R;
import com.ruffian.library.widget.REditText;

public final class ActivityAddToNavigationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNav;

  @NonNull
  public final REditText etAddress;

  @NonNull
  public final REditText etName;

  /**
   * Holds a binding for the included title bar rather than a raw View, so the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding includId;

  @NonNull
  public final ImageView ivAddNavigation;

  public ActivityAddToNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddNav, @NonNull REditText etAddress, @NonNull REditText etName,
      @NonNull TitleBarBinding includId, @NonNull ImageView ivAddNavigation) {
    this.rootView = rootView;
    this.btnAddNav = btnAddNav;
    this.etAddress = etAddress;
    this.etName = etName;
    this.includId = includId;
    this.ivAddNavigation = ivAddNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so layout parameters can be resolved against it. The
   * inflater is told not to attach, and addView attaches only when attachToParent is true, so a
   * null parent with attachToParent true throws here.
   */
  @NonNull
  public static ActivityAddToNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_to_navigaton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labelled block it still holds the
    // first id that was not found, and that is the one reported below.
    missingId: {
      id = R.id.btn_add_nav;
      AppCompatButton btnAddNav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNav == null) {
        break missingId;
      }

      id = R.id.et_address;
      REditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      REditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.includ_id;
      View includId = ViewBindings.findChildViewById(rootView, id);
      if (includId == null) {
        break missingId;
      }
      TitleBarBinding binding_includId = TitleBarBinding.bind(includId);

      id = R.id.iv_add_navigation;
      ImageView ivAddNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNavigation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAddToNavigationBinding((RelativeLayout) rootView, btnAddNav, etAddress,
          etName, binding_includId, ivAddNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
