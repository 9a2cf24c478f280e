/*
 * Binds the activity_buy_product layout, whose root is a RelativeLayout, to twenty-nine required
 * children. These are image views, three ConstraintLayout containers, a NestedScrollView, a
 * MaxHeightRecyclerView and fifteen text views. The inflate overloads build the view tree and pass
 * it to bind, which resolves the children one by one by id. Only when all are present does it call
 * the private constructor, which stores each child in a public final field. A single absent child
 * aborts binding with a NullPointerException naming that child, so no field is left null.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ellerix.main.view.MaxHeightRecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBuyProductBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a RelativeLayout, the class bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCoinInfo;

  /**
   * ivItem1 through ivItem4 are separate fields with separate id lookups in bind rather than an
   * indexed collection.
   */
  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ImageView ivTop;

  /**
   * Container fields are declared as ConstraintLayout; if the layout used another class at one of
   * these ids, the assignment in bind would throw ClassCastException rather than return null.
   */
  @NonNull
  public final ConstraintLayout lyBuy;

  @NonNull
  public final ConstraintLayout lyBuyInfo;

  @NonNull
  public final ConstraintLayout lyTop;

  /**
   * Declared as the androidx.core NestedScrollView; a platform ScrollView at this id would fail
   * the assignment in bind.
   */
  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * Declared with the project class MaxHeightRecyclerView, so the layout must use that class or a
   * subclass at this id.
   */
  @NonNull
  public final MaxHeightRecyclerView recycleView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvFirstBuy;

  @NonNull
  public final TextView tvHug;

  @NonNull
  public final TextView tvKiss;

  @NonNull
  public final TextView tvNextPrice;

  @NonNull
  public final TextView tvNote3;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * Thirty parameters in the fixed order bind supplies them; fifteen are TextView, so transposing
   * two of those compiles yet wires the wrong views to fields.
   */
  private ActivityBuyProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBottom, @NonNull ImageView ivCoinInfo,
      @NonNull ImageView ivItem1, @NonNull ImageView ivItem2, @NonNull ImageView ivItem3,
      @NonNull ImageView ivItem4, @NonNull ImageView ivTop, @NonNull ConstraintLayout lyBuy,
      @NonNull ConstraintLayout lyBuyInfo, @NonNull ConstraintLayout lyTop,
      @NonNull NestedScrollView nestScroll, @NonNull MaxHeightRecyclerView recycleView,
      @NonNull TextView tvBuy, @NonNull TextView tvCancelRenewal, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinNum, @NonNull TextView tvFace, @NonNull TextView tvFirstBuy,
      @NonNull TextView tvHug, @NonNull TextView tvKiss, @NonNull TextView tvNextPrice,
      @NonNull TextView tvNote3, @NonNull TextView tvPrivacy, @NonNull TextView tvSubscribe,
      @NonNull TextView tvTopUp, @NonNull TextView tvTotal, @NonNull TextView tvUnlimited) {
    // Stores references only; no listeners, text or visibility are set, so all view state comes
    // from the layout until callers change it.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBottom = ivBottom;
    this.ivCoinInfo = ivCoinInfo;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.ivTop = ivTop;
    this.lyBuy = lyBuy;
    this.lyBuyInfo = lyBuyInfo;
    this.lyTop = lyTop;
    this.nestScroll = nestScroll;
    this.recycleView = recycleView;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvCoin = tvCoin;
    this.tvCoinNum = tvCoinNum;
    this.tvFace = tvFace;
    this.tvFirstBuy = tvFirstBuy;
    this.tvHug = tvHug;
    this.tvKiss = tvKiss;
    this.tvNextPrice = tvNextPrice;
    this.tvNote3 = tvNote3;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribe = tvSubscribe;
    this.tvTopUp = tvTopUp;
    this.tvTotal = tvTotal;
    this.tvUnlimited = tvUnlimited;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only contributes layout params, and the addView below
    // does the attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere; that root must contain all twenty-nine
   * ids and be a RelativeLayout.
   */
  @NonNull
  public static ActivityBuyProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      // Setting id before each findChildViewById call means that at any break it names the child
      // just searched for.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivCoinInfo;
      ImageView ivCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinInfo == null) {
        break missingId;
      }

      id = R.id.ivItem1;
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.ivItem2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.ivItem3;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.ivItem4;
      ImageView ivItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Lookups run in field order, so a layout lacking both tvBuy and tvTotal reports only tvBuy,
      // the earlier of the two; once tvBuy is present, the next bind reports tvTotal.
      id = R.id.lyBuy;
      ConstraintLayout lyBuy = ViewBindings.findChildViewById(rootView, id);
      if (lyBuy == null) {
        break missingId;
      }

      id = R.id.lyBuyInfo;
      ConstraintLayout lyBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyBuyInfo == null) {
        break missingId;
      }

      id = R.id.lyTop;
      ConstraintLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.recycleView;
      MaxHeightRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvFace;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvFirstBuy;
      TextView tvFirstBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBuy == null) {
        break missingId;
      }

      id = R.id.tvHug;
      TextView tvHug = ViewBindings.findChildViewById(rootView, id);
      if (tvHug == null) {
        break missingId;
      }

      id = R.id.tvKiss;
      TextView tvKiss = ViewBindings.findChildViewById(rootView, id);
      if (tvKiss == null) {
        break missingId;
      }

      id = R.id.tvNextPrice;
      TextView tvNextPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrice == null) {
        break missingId;
      }

      id = R.id.tvNote3;
      TextView tvNote3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote3 == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // tvUnlimited is the twenty-ninth and last check; passing it means every field can be
      // filled.
      id = R.id.tvUnlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // The cast ties the binding to a RelativeLayout root; a different root class throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityBuyProductBinding((RelativeLayout) rootView, ivBack, ivBg, ivBottom,
          ivCoinInfo, ivItem1, ivItem2, ivItem3, ivItem4, ivTop, lyBuy, lyBuyInfo, lyTop, nestScroll,
          recycleView, tvBuy, tvCancelRenewal, tvCoin, tvCoinNum, tvFace, tvFirstBuy, tvHug, tvKiss,
          tvNextPrice, tvNote3, tvPrivacy, tvSubscribe, tvTopUp, tvTotal, tvUnlimited);
    }
    // Resolves the integer id left by the break, for example R.id.tvKiss, into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
