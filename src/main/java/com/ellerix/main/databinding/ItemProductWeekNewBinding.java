/*
 * Wraps the item_product_week_new layout as a ConstraintLayout root plus typed handles on 20 of
 * its descendant views, so callers read fields instead of repeating findViewById. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required ID in a
 * fixed order and calls the private constructor only once all of them are found. bind can also be
 * called on a tree inflated elsewhere, and every field is final, so a binding always refers to the
 * tree it was built from.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductWeekNewBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which satisfies the ViewBinding contract, while child views are
   * exposed as public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCircleView c1;

  @NonNull
  public final MyCircleView c2;

  @NonNull
  public final MyCircleView c3;

  @NonNull
  public final MyCircleView c4;

  @NonNull
  public final MyCircleView c5;

  @NonNull
  public final MyCircleView c6;

  @NonNull
  public final ConstraintLayout lyInfo;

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
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvMost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without a cast; vLine below
   * works the same way.
   */
  @NonNull
  public final View vHelp;

  @NonNull
  public final View vLine;

  /**
   * Stores each argument as given without checking it, because bind has already rejected a null
   * result for every lookup before getting here.
   */
  private ItemProductWeekNewBinding(@NonNull ConstraintLayout rootView, @NonNull MyCircleView c1,
      @NonNull MyCircleView c2, @NonNull MyCircleView c3, @NonNull MyCircleView c4,
      @NonNull MyCircleView c5, @NonNull MyCircleView c6, @NonNull ConstraintLayout lyInfo,
      @NonNull ConstraintLayout lySub, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvMost, @NonNull TextView tvName, @NonNull TextView tvPlanName,
      @NonNull TextView tvPrice, @NonNull View vHelp, @NonNull View vLine) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.lyInfo = lyInfo;
    this.lySub = lySub;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvMost = tvMost;
    this.tvName = tvName;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.vHelp = vHelp;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container;
   * use the three-argument form when the row goes into a list that needs correct layout params.
   */
  @NonNull
  public static ItemProductWeekNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductWeekNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, even when attachToParent is true. With true, the inflater would return the
    // parent, and bind would then search the wrong tree. The parent is used here only to build
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product_week_new, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first required ID not found under rootView, or with
   * ClassCastException if rootView or a found view has a different type than its field.
   */
  @NonNull
  public static ItemProductWeekNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed, which is the one
    // the message reports.
    int id;
    // Labeled block used as a single exit: any failed check jumps past the return to the throw.
    missingId: {
      // Lookups follow field order, so when several IDs are missing only the earliest is reported;
      // for example, with tv2 and tvPrice both absent the message names tv2.
      id = R.id.c1;
      MyCircleView c1 = (MyCircleView) ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      MyCircleView c2 = (MyCircleView) ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      MyCircleView c3 = (MyCircleView) ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      MyCircleView c4 = (MyCircleView) ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      MyCircleView c5 = (MyCircleView) ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      MyCircleView c6 = (MyCircleView) ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.ly_info;
      ConstraintLayout lyInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.ly_sub;
      ConstraintLayout lySub = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_most;
      TextView tvMost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed. A layout whose top element is not a
      // ConstraintLayout fails at this cast.
      return new ItemProductWeekNewBinding((ConstraintLayout) rootView, c1, c2, c3, c4, c5, c6,
          lyInfo, lySub, tv1, tv2, tv3, tv4, tv5, tv6, tvMost, tvName, tvPlanName, tvPrice, vHelp, 
          vLine);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_price gives a message
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
