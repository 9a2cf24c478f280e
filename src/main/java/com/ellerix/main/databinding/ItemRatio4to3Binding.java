/*
 * Wraps the item_ratio_4to3 layout as a ConstraintLayout root holding ivRatio, an ImageView, and
 * tvRatio, a TextView. Either inflate overload produces the tree and forwards it to bind. bind
 * looks up ivRatio, then tvRatio, and either returns a binding with both set or throws naming the
 * first missing one.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRatio4to3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final TextView tvRatio;

  private ItemRatio4to3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRatio,
      @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatio4to3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatio4to3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment separate ensures the returned view is the inflated row even when a parent
    // is supplied for layout params.
    View root = inflater.inflate(R.layout.item_ratio_4to3, parent, false);
    // A null parent combined with true here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatio4to3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID so the failure path can report it after the break.
      id = R.id.ivRatio;
      ImageView ivRatio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // Reached only when both views were found; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new ItemRatio4to3Binding((ConstraintLayout) rootView, ivRatio, tvRatio);
    }
    // getResourceName yields the package:type/entry form, such as a name ending in id/ivRatio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
