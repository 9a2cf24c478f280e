/*
 * Binds the activity_ai_buy_product layout's views to typed, non-null fields so callers reach them
 * without repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up twelve child views by id in a fixed order and builds the object only once every one is
 * found. The first missing view stops the search and raises a NullPointerException naming that id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiBuyProductBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout because bind casts the supplied view to that
   * type; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView tvAiBuyTip1;

  @NonNull
  public final TextView tvAiBuyTip2;

  @NonNull
  public final TextView tvAiBuyTip3;

  @NonNull
  public final TextView tvAiBuyTip4;

  @NonNull
  public final TextView tvAiBuyTip5;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvCancelTip;

  @NonNull
  public final TextView tvEulaPolicyAuto;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private, so an instance can only come from bind, which has already rejected null for every
   * argument.
   */
  private ActivityAiBuyProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lav, @NonNull TextView tvAiBuyTip1,
      @NonNull TextView tvAiBuyTip2, @NonNull TextView tvAiBuyTip3,
      @NonNull TextView tvAiBuyTip4, @NonNull TextView tvAiBuyTip5, @NonNull TextView tvBuy,
      @NonNull TextView tvCancelRenewal, @NonNull TextView tvCancelTip,
      @NonNull TextView tvEulaPolicyAuto, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lav = lav;
    this.tvAiBuyTip1 = tvAiBuyTip1;
    this.tvAiBuyTip2 = tvAiBuyTip2;
    this.tvAiBuyTip3 = tvAiBuyTip3;
    this.tvAiBuyTip4 = tvAiBuyTip4;
    this.tvAiBuyTip5 = tvAiBuyTip5;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvCancelTip = tvCancelTip;
    this.tvEulaPolicyAuto = tvEulaPolicyAuto;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller must place getRoot itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left false here and done by hand below, so the value kept is the layout's own
    // top view and not the parent.
    View root = inflater.inflate(R.layout.activity_ai_buy_product, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBuyProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. If tvAiBuyTip3 is absent, the checks for ivBack, lav, tvAiBuyTip1 and tvAiBuyTip2
    // pass, id is R.id.tvAiBuyTip3 at the break, and later ids are never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.tvAiBuyTip1;
      TextView tvAiBuyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBuyTip1 == null) {
        break missingId;
      }

      id = R.id.tvAiBuyTip2;
      TextView tvAiBuyTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBuyTip2 == null) {
        break missingId;
      }

      id = R.id.tvAiBuyTip3;
      TextView tvAiBuyTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBuyTip3 == null) {
        break missingId;
      }

      id = R.id.tvAiBuyTip4;
      TextView tvAiBuyTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBuyTip4 == null) {
        break missingId;
      }

      id = R.id.tvAiBuyTip5;
      TextView tvAiBuyTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBuyTip5 == null) {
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

      id = R.id.tvCancelTip;
      TextView tvCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTip == null) {
        break missingId;
      }

      id = R.id.tvEulaPolicyAuto;
      TextView tvEulaPolicyAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaPolicyAuto == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The supplied view must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even though all lookups succeeded.
      return new ActivityAiBuyProductBinding((ConstraintLayout) rootView, ivBack, lav, tvAiBuyTip1,
          tvAiBuyTip2, tvAiBuyTip3, tvAiBuyTip4, tvAiBuyTip5, tvBuy, tvCancelRenewal, tvCancelTip,
          tvEulaPolicyAuto, tvTipTitle);
    }
    // Turns the failing numeric id into its resource name so the message identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
