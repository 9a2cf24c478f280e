package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import resources.LayoutIds;
import app.resources.ResourceIds;

import u6e6u6e2u6e4.u6e5_2;
import u6e6u6e2u6e4.u6e5u6df_2;

/**
 * View holder for the image style item: an image, a card and a label under a ConstraintLayout
 * root.
 */
public final class ItemImageStyleBinding implements u6e5_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final MaterialCardView ltFun;

  @NonNull
  public final TextView tvStyle;

  private ItemImageStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStyle,
      @NonNull MaterialCardView ltFun, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.ltFun = ltFun;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.itemImageStyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivStyle, ltFun, tvStyle; the first null stops the block, so only that ID is
    // reported even if later ones are absent too.
    missingId: {
      id = ResourceIds.ivStyle;
      ImageView ivStyle = (ImageView) u6e5u6df_2.ۥ(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = ResourceIds.ltFun;
      // Each cast throws ClassCastException if the layout gives the ID a different view type.
      MaterialCardView ltFun = (MaterialCardView) u6e5u6df_2.ۥ(rootView, id);
      if (ltFun == null) {
        break missingId;
      }

      id = ResourceIds.tvStyle;
      TextView tvStyle = (TextView) u6e5u6df_2.ۥ(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new ItemImageStyleBinding((ConstraintLayout) rootView, ivStyle, ltFun, tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
