/*
 * Inflates or wraps the dialog_discount_show layout and keeps direct references to two image views
 * and five text views. The inflate methods create the view tree and then delegate to bind. bind
 * looks up each child by ID and creates the binding only if every lookup succeeds. On failure bind
 * throws NullPointerException naming the first absent ID, and a root that is not a
 * ConstraintLayout fails at the cast.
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

public final class DialogDiscountShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvLimitedTime;

  @NonNull
  public final TextView tvPreWeek;

  @NonNull
  public final TextView tvPrice;

  private DialogDiscountShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvAuto, @NonNull TextView tvBuy,
      @NonNull TextView tvLimitedTime, @NonNull TextView tvPreWeek, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAuto = tvAuto;
    this.tvBuy = tvBuy;
    this.tvLimitedTime = tvLimitedTime;
    this.tvPreWeek = tvPreWeek;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountShowBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached, so any root layout params in the XML
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The attach step is done below, which means a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_discount_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountShowBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, and the first null breaks out of the block with
    // id naming that view. A layout lacking only tv_price would pass six checks and then report
    // tv_price.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_limited_time;
      TextView tvLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTime == null) {
        break missingId;
      }

      id = R.id.tv_pre_week;
      TextView tvPreWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPreWeek == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException for a root of any other type.
      return new DialogDiscountShowBinding((ConstraintLayout) rootView, ivBg, ivClose, tvAuto,
          tvBuy, tvLimitedTime, tvPreWeek, tvPrice);
    }
    // This runs only after a break, when id holds the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
