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

import res.ResourceIds;
import res.LayoutIds;

import binding.BindingContract;
import binding.ViewFinder;

/**
 * Binding for the buySimpleProduct layout. Its root is a NestedScrollView, so getRoot returns that
 * type. Fields are assigned only through bind after all nine lookups succeed.
 */
public final class ActivityBuySimpleProductBinding implements BindingContract {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSku;

  @NonNull
  public final ImageView ivBack;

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

  /**
   * If attachToParent is true, parent must not be null, since the root is then passed to its
   * addView.
   */
  @NonNull
  public static ActivityBuySimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added manually afterwards, so bind gets this
    // layout's root, never the parent.
    View root = inflater.inflate(LayoutIds.buySimpleProduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to NestedScrollView, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityBuySimpleProductBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. On break it still holds the first view that was not
    // found, and that is the one named in the exception.
    missingId: {
      id = ResourceIds.clSku;
      ConstraintLayout clSku = ViewFinder.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = ResourceIds.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.ivBg;
      Banner ivBg = ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.recycleView;
      RecyclerView recycleView = ViewFinder.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = ResourceIds.tvBuy;
      TextView tvBuy = ViewFinder.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = ResourceIds.tvCancelRenewal;
      TextView tvCancelRenewal = ViewFinder.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      id = ResourceIds.tvEulaPolicyAuto;
      TextView tvEulaPolicyAuto = ViewFinder.findChildViewById(rootView, id);
      if (tvEulaPolicyAuto == null) {
        break missingId;
      }

      id = ResourceIds.tvSkuDesc;
      TextView tvSkuDesc = ViewFinder.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = ResourceIds.tvTip;
      TextView tvTip = ViewFinder.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityBuySimpleProductBinding((NestedScrollView) rootView, clSku, ivBack, ivBg,
          recycleView, tvBuy, tvCancelRenewal, tvEulaPolicyAuto, tvSkuDesc, tvTip);
    }
    // The resource name, such as package:type/entry, replaces the bare integer in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
