/*
 * Binds the fragment_defogging layout, a ConstraintLayout root with one ImageView found by
 * R.id.ivOriginal. inflate creates the root, optionally adds it to a parent, and passes it to
 * bind, which returns a binding only when that image view exists.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDefoggingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found anywhere under the root by id, not only among its direct children.
   */
  @NonNull
  public final ImageView ivOriginal;

  private FragmentDefoggingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOriginal) {
    this.rootView = rootView;
    this.ivOriginal = ivOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefoggingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent and with attachToParent false, the root is created detached and its layout_
    // attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefoggingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_defogging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefoggingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivOriginal;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      return new FragmentDefoggingBinding((ConstraintLayout) rootView, ivOriginal);
    }
    // Reached only when ivOriginal is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
