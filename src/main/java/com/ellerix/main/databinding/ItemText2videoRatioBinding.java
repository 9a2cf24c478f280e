/*
 * Binds the item_text2video_ratio layout, whose ConstraintLayout root holds two image views and a
 * text view, to final fields. Both inflate paths funnel into bind, so every instance has been
 * checked for all three children. The fields are assigned once in the private constructor and
 * never change.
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

public final class ItemText2videoRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvRatio;

  private ItemText2videoRatioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRatio,
      @NonNull ImageView ivSelected, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.ivSelected = ivSelected;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText2videoRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText2videoRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. addView below then attaches it only on request, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text2video_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText2videoRatioBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in order and break out on the first miss. If both IV_SELECTED and TV_RATIO
    // were absent, only IV_SELECTED would be named, in a message ending with its id/IV_SELECTED
    // resource name.
    missingId: {
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, R.id.IV_RATIO);
      if (ivRatio == null) {
        id = R.id.IV_RATIO;
        break missingId;
      }

      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.IV_SELECTED);
      if (ivSelected == null) {
        id = R.id.IV_SELECTED;
        break missingId;
      }

      TextView tvRatio = ViewBindings.findChildViewById(rootView, R.id.TV_RATIO);
      if (tvRatio == null) {
        id = R.id.TV_RATIO;
        break missingId;
      }

      return new ItemText2videoRatioBinding((ConstraintLayout) rootView, ivRatio, ivSelected,
          tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
