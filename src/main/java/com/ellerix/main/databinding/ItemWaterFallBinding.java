/*
 * Binds the item_water_fall layout, a ConstraintLayout root with two images, a material card and a
 * text view, to final public fields. Either inflate overload builds the views and calls bind. bind
 * performs four ordered lookups and constructs the instance only when all succeed; otherwise it
 * throws NullPointerException naming the first absent id.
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

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWaterFallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  /**
   * Held as a MaterialCardView, the type that bind casts the LT_FUN lookup to.
   */
  @NonNull
  public final MaterialCardView ltFun;

  @NonNull
  public final TextView tvLike;

  private ItemWaterFallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPic, @NonNull MaterialCardView ltFun, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ltFun = ltFun;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params and
    // is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterFallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups search the root's descendants. A match whose class differs from the declared
      // variable type throws ClassCastException at this assignment.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.IV_BG);
      if (ivBg == null) {
        id = R.id.IV_BG;
        break missingId;
      }

      ImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.IV_PIC);
      if (ivPic == null) {
        id = R.id.IV_PIC;
        break missingId;
      }

      MaterialCardView ltFun = ViewBindings.findChildViewById(rootView, R.id.LT_FUN);
      if (ltFun == null) {
        id = R.id.LT_FUN;
        break missingId;
      }

      TextView tvLike = ViewBindings.findChildViewById(rootView, R.id.TV_LIKE);
      if (tvLike == null) {
        id = R.id.TV_LIKE;
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ItemWaterFallBinding((ConstraintLayout) rootView, ivBg, ivPic, ltFun, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
