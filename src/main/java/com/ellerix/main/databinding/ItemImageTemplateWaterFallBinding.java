/*
 * Gives typed access to the item_image_template_water_fall layout: a ConstraintLayout root holding
 * the ivPic image view, the ltFun MaterialCardView and the tvRegenerate text view. inflate creates
 * the layout and passes its root to bind. bind finds the three views in that order and constructs
 * the binding, throwing as soon as one is missing.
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

public final class ItemImageTemplateWaterFallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final MaterialCardView ltFun;

  @NonNull
  public final TextView tvRegenerate;

  private ItemImageTemplateWaterFallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull MaterialCardView ltFun, @NonNull TextView tvRegenerate) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ltFun = ltFun;
    this.tvRegenerate = tvRegenerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTemplateWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTemplateWaterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is inflated against parent for
    // its layout parameters and added separately below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_image_template_water_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTemplateWaterFallBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If ivPic exists but ltFun does not, the break leaves id
    // at ltFun and tvRegenerate is never searched.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ltFun;
      MaterialCardView ltFun = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ltFun == null) {
        break missingId;
      }

      id = R.id.tvRegenerate;
      TextView tvRegenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout matches the type getRoot returns.
      return new ItemImageTemplateWaterFallBinding((ConstraintLayout) rootView, ivPic, ltFun, tvRegenerate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
