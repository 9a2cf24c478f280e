/*
 * Gives typed access to the item_hug_demo layout: its ConstraintLayout root, the ivDemo and
 * ivSelected image views, and lyHeader. inflate creates the layout and passes the root to bind.
 * bind resolves the two image views in order and builds the binding, throwing if either is absent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHugDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivSelected;

  /**
   * lyHeader is the same object as rootView, so lyHeader and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  private ItemHugDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDemo,
      @NonNull ImageView ivSelected, @NonNull ConstraintLayout lyHeader) {
    this.rootView = rootView;
    this.ivDemo = ivDemo;
    this.ivSelected = ivSelected;
    this.lyHeader = lyHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHugDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHugDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hug_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHugDemoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id set to the first
    // missing view. If both image views are absent, the message names ivDemo.
    missingId: {
      id = R.id.ivDemo;
      ImageView ivDemo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      return new ItemHugDemoBinding((ConstraintLayout) rootView, ivDemo, ivSelected, lyHeader);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
