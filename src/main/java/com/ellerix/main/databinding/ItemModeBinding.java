/*
 * Binds a selectable mode row in the item_mode layout, with a ConstraintLayout root, a selection
 * ImageView and name and description text views. Both inflate overloads create the view and then
 * rely on bind, which looks up the three children in order. It returns the holder when all are
 * present and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvModeDesc;

  @NonNull
  public final TextView tvModeName;

  private ItemModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvModeDesc, @NonNull TextView tvModeName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvModeDesc = tvModeDesc;
    this.tvModeName = tvModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and addView runs only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing child breaks out of this block to the error below, and id still holds the ID that
    // was last looked up.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvModeDesc;
      TextView tvModeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModeDesc == null) {
        break missingId;
      }

      id = R.id.tvModeName;
      TextView tvModeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemModeBinding((ConstraintLayout) rootView, ivSelected, tvModeDesc, tvModeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
