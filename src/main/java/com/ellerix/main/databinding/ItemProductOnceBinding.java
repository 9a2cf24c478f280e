/*
 * Binds the item_product_once layout: a root ConstraintLayout holding nine required children,
 * among them a MyShapeBlurView from the app's own view package, three ImageViews, a nested
 * ConstraintLayout and four TextViews. Inflating goes through either inflate overload into bind,
 * which resolves the children in declaration order and constructs the binding only when none is
 * missing. The fields are public and final, so callers read and modify the views directly, but
 * cannot swap them for other instances.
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

public final class ItemProductOnceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyShapeBlurView blurView;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Despite the iv prefix, this child is declared, looked up and stored as a TextView, so it
   * exposes text methods rather than image methods.
   */
  @NonNull
  public final TextView ivDiscount;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout lySub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotExpire;

  @NonNull
  public final TextView tvPrice;

  private ItemProductOnceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyShapeBlurView blurView, @NonNull ImageView ivCoin, @NonNull TextView ivDiscount,
      @NonNull ImageView ivHot, @NonNull ImageView ivStar, @NonNull ConstraintLayout lySub,
      @NonNull TextView tvName, @NonNull TextView tvNotExpire, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivCoin = ivCoin;
    this.ivDiscount = ivDiscount;
    this.ivHot = ivHot;
    this.ivStar = ivStar;
    this.lySub = lySub;
    this.tvName = tvName;
    this.tvNotExpire = tvNotExpire;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOnceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no layout params from a container are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams because attachToRoot is false;
    // attachToParent set to true adds the view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOnceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blur_view;
      MyShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      // The layout must declare iv_discount as a TextView or subclass; findChildViewById's generic
      // return is assigned to TextView, so another view type here fails with a ClassCastException.
      TextView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ly_sub;
      ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_expire;
      TextView tvNotExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvNotExpire == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All nine lookups succeeded to reach here; the root itself must also be a ConstraintLayout
      // or this cast throws.
      return new ItemProductOnceBinding((ConstraintLayout) rootView, blurView, ivCoin, ivDiscount,
          ivHot, ivStar, lySub, tvName, tvNotExpire, tvPrice);
    }
    // getResourceName turns the failing int ID back into its name, so a missing tv_not_expire
    // gives a message ending in ":id/tv_not_expire" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
