/*
 * Binds the fragment_edit_name layout, a LinearLayout root with a TextView and an EditText, so
 * code reaches both through fields instead of repeated lookups. Both inflate methods inflate the
 * layout and hand the root to bind, which also works on a tree inflated elsewhere and throws when
 * either child is absent.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblYourName;

  @NonNull
  public final EditText txtYourName;

  private FragmentEditNameBinding(@NonNull LinearLayout rootView, @NonNull TextView lblYourName,
      @NonNull EditText txtYourName) {
    this.rootView = rootView;
    this.lblYourName = lblYourName;
    this.txtYourName = txtYourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNameBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; with lbl_your_name present
    // and txt_your_name absent, the exception names txt_your_name.
    int id;
    missingId: {
      id = R.id.lbl_your_name;
      TextView lblYourName = ViewBindings.findChildViewById(rootView, id);
      if (lblYourName == null) {
        break missingId;
      }

      id = R.id.txt_your_name;
      // The result is assigned straight to EditText, so a view of an unrelated class at this ID
      // fails with a ClassCastException instead of being treated as missing.
      EditText txtYourName = ViewBindings.findChildViewById(rootView, id);
      if (txtYourName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither constructor argument is null.
      return new FragmentEditNameBinding((LinearLayout) rootView, lblYourName, txtYourName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
