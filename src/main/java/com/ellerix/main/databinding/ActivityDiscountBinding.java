/*
 * Wraps the inflated activity_discount layout and hands out typed references to its root
 * ConstraintLayout and ten child views, so callers do not repeat findViewById calls. Callers get
 * an instance from either inflate overload, which builds the view tree and passes it to bind, or
 * by calling bind on a tree that already exists. bind resolves every child once, in a fixed order,
 * and throws on the first one that is absent, so each public field is non-null for the life of the
 * object.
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

public final class ActivityDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ConstraintLayout lyBuy;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvNote3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null
   * there.
   */
  private ActivityDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDiscount, @NonNull ConstraintLayout lyBuy, @NonNull TextView tvBuy,
      @NonNull TextView tvCancelRenewal, @NonNull TextView tvExpiration, @NonNull TextView tvNote3,
      @NonNull TextView tvPrice, @NonNull TextView tvPrivacy, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDiscount = ivDiscount;
    this.lyBuy = lyBuy;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvExpiration = tvExpiration;
    this.tvNote3 = tvNote3;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the concrete ConstraintLayout rather than plain View, narrowing the ViewBinding return
   * type so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Passing parent still lets the inflater build layout params for the root from it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ly_buy;
      ConstraintLayout lyBuy = ViewBindings.findChildViewById(rootView, id);
      if (lyBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cancel_renewal;
      TextView tvCancelRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_note3;
      TextView tvNote3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote3 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDiscountBinding((ConstraintLayout) rootView, ivBack, ivDiscount, lyBuy,
          tvBuy, tvCancelRenewal, tvExpiration, tvNote3, tvPrice, tvPrivacy, tvTimer);
    }
    // id still holds the ID of the lookup that failed. For example, if iv_back is found but
    // iv_discount is not, the break at the second check leaves id as R.id.iv_discount, the message
    // names that resource, and the eight later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
