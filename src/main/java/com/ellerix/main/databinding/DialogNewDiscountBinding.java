/*
 * Binds the dialog_new_discount layout: two ImageViews, six TextViews and one
 * GradientOutlineTextView inside a ConstraintLayout root. Both inflate overloads create the tree
 * and hand its root to bind. bind resolves the nine children in a fixed sequence and builds the
 * binding only when every one exists. On the first lookup that returns null it stops and throws a
 * NullPointerException carrying that view's resource name. The public fields are final and
 * non-null for the life of the instance.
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

import com.ellerix.main.dv.view.GradientOutlineTextView;

import com.ellerix.main.R;

public final class DialogNewDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvNote3;

  /**
   * Typed as the custom GradientOutlineTextView rather than TextView, so callers reach its own
   * members without a cast; bind enforces this type.
   */
  @NonNull
  public final GradientOutlineTextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private constructor: bind is the only place that can supply the nine views, after checking
   * each one.
   */
  private DialogNewDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvBuy, @NonNull TextView tvCancelRenewal,
      @NonNull TextView tvExpiration, @NonNull TextView tvLimitTime, @NonNull TextView tvNote3,
      @NonNull GradientOutlineTextView tvPrice, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvExpiration = tvExpiration;
    this.tvLimitTime = tvLimitTime;
    this.tvNote3 = tvNote3;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.dialog_new_discount, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from ivBg to tvPrivacy; if several views are absent, the earliest in this
      // order is reported, e.g. missing both tvBuy and tvPrivacy reports tvBuy.
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancelRenewal;
      TextView tvCancelRenewal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tvNote3;
      TextView tvNote3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote3 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The view with id tvPrice must be a GradientOutlineTextView or a subclass; a plain TextView
      // with that id would pass the null check and fail this cast with ClassCastException.
      GradientOutlineTextView tvPrice = (GradientOutlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; six of them are TextViews, so
      // swapping two would still compile but put views in the wrong fields.
      return new DialogNewDiscountBinding((ConstraintLayout) rootView, ivBg, ivClose, tvBuy,
          tvCancelRenewal, tvExpiration, tvLimitTime, tvNote3, tvPrice, tvPrivacy);
    }
    // id holds the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
