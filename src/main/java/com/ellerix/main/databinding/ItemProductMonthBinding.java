/*
 * Binds the item_product_month layout: a root ConstraintLayout with thirteen required children,
 * among them a ShapeBlurView, four MyCircleView instances, a nested ConstraintLayout, six
 * TextViews and a plain View. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up each child in a fixed order and builds the binding only if all are found. It has
 * the same layout shape as the free-product binding, plus the extra pair c4 and tv4, and it looks
 * up its blur view under a different ID.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.MyCircleView;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final MyCircleView c1;

  @NonNull
  public final MyCircleView c2;

  @NonNull
  public final MyCircleView c3;

  @NonNull
  public final MyCircleView c4;

  @NonNull
  public final ConstraintLayout lySub;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vLine;

  private ItemProductMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull MyCircleView c1, @NonNull MyCircleView c2,
      @NonNull MyCircleView c3, @NonNull MyCircleView c4, @NonNull ConstraintLayout lySub,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.lySub = lySub;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, so
    // the caller must set LayoutParams or add the view to a parent that supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ID here is blur_view, unlike the blurview ID used by the free-product binding; the
      // field name blurView follows the same spelling difference.
      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.c1;
      MyCircleView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      MyCircleView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      MyCircleView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      // c4 and tv4 exist only in this binding among the product layouts shown, so a layout missing
      // either of them fails bind.
      id = R.id.c4;
      MyCircleView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.ly_sub;
      ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ItemProductMonthBinding((ConstraintLayout) rootView, blurView, c1, c2, c3, c4,
          lySub, tv1, tv2, tv3, tv4, tvName, tvPrice, vLine);
    }
    // Because id is reassigned before each lookup, it names the failed child: a missing c3
    // produces a message ending in ":id/c3", even if later views such as tv4 are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
