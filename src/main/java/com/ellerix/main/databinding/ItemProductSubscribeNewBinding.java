/*
 * Binds the item_product_subscribe_new layout: a root ConstraintLayout with six required children,
 * namely a MyShapeBlurView, one ImageView, a nested ConstraintLayout and three TextViews. Both
 * inflate overloads lead to bind, which looks up each child in order and reaches the private
 * constructor only when all six are present, so every public field is non-null. Compared with the
 * once-product binding, it reuses the blur_view, iv_hot, ly_sub, tv_name and tv_price IDs and adds
 * tv_desc.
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

import com.ellerix.main.dv.view.MyShapeBlurView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductSubscribeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyShapeBlurView blurView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ConstraintLayout lySub;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemProductSubscribeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyShapeBlurView blurView, @NonNull ImageView ivHot, @NonNull ConstraintLayout lySub,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivHot = ivHot;
    this.lySub = lySub;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSubscribeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not resolved and the returned root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSubscribeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches; if attachToParent is true, addView
    // below does it, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_subscribe_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSubscribeNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blur_view;
      MyShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ly_sub;
      ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root of any type other than ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ItemProductSubscribeNewBinding((ConstraintLayout) rootView, blurView, ivHot, lySub,
          tvDesc, tvName, tvPrice);
    }
    // id names the first absent child in lookup order: with both tv_desc and tv_price missing, the
    // message ends in ":id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
