/*
 * Binds the activity_buy_simple_product layout, whose root is a NestedScrollView, to typed fields.
 * The inflate overloads load the layout and hand its root to bind. bind finds nine child views by
 * id in order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBuySimpleProductBinding implements ViewBinding {
  /**
   * A NestedScrollView rather than a ConstraintLayout, so getRoot returns that type and bind casts
   * the supplied view to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSku;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a Banner, not an ImageView; the layout must declare a Banner under this id or the
   * assignment in bind fails.
   */
  @NonNull
  public final Banner ivBg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvEulaPolicyAuto;

  @NonNull
  public final TextView tvSkuDesc;

  @NonNull
  public final TextView tvTip;

  private ActivityBuySimpleProductBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSku, @NonNull ImageView ivBack, @NonNull Banner ivBg,
      @NonNull RecyclerView recycleView, @NonNull TextView tvBuy, @NonNull TextView tvCancelRenewal,
      @NonNull TextView tvEulaPolicyAuto, @NonNull TextView tvSkuDesc, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clSku = clSku;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.recycleView = recycleView;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvEulaPolicyAuto = tvEulaPolicyAuto;
    this.tvSkuDesc = tvSkuDesc;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySimpleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attach stays false so the inflater returns
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_buy_simple_product, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySimpleProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving the block early leaves id pointing at the missing
    // view. If tvSkuDesc is absent, the first seven lookups succeed and tvTip is never searched.
    missingId: {
      id = R.id.clSku;
      ConstraintLayout clSku = ViewBindings.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      Banner ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancelRenewal;
      TextView tvCancelRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      id = R.id.tvEulaPolicyAuto;
      TextView tvEulaPolicyAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaPolicyAuto == null) {
        break missingId;
      }

      id = R.id.tvSkuDesc;
      TextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the supplied root to be a NestedScrollView; any other type throws
      // ClassCastException here.
      return new ActivityBuySimpleProductBinding((NestedScrollView) rootView, clSku, ivBack, ivBg,
          recycleView, tvBuy, tvCancelRenewal, tvEulaPolicyAuto, tvSkuDesc, tvTip);
    }
    // Maps the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
