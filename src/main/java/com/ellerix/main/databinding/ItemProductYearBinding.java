/*
 * Wraps the item_product_year layout as a ConstraintLayout root plus typed references to 15
 * descendant views, among them a ShapeBlurView. inflate creates the tree and forwards its root to
 * bind, and bind can also be called on a tree built elsewhere. bind resolves each ID in turn and
 * reaches the private constructor only when none is missing. Compared with the weekly item, this
 * binding has blurView but no lyInfo or tvPlanName, and four c and tv views instead of six.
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

public final class ItemProductYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in lookup order, so if it is missing, the error names blur_view even when later IDs are
   * missing too.
   */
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
  public final TextView tvMost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vHelp;

  @NonNull
  public final View vLine;

  /**
   * Performs assignments only; the non-null guarantee comes from the checks in bind.
   */
  private ItemProductYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull MyCircleView c1, @NonNull MyCircleView c2,
      @NonNull MyCircleView c3, @NonNull MyCircleView c4, @NonNull ConstraintLayout lySub,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvMost, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View vHelp, @NonNull View vLine) {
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
    this.tvMost = tvMost;
    this.tvName = tvName;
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
   * Gives the root no parent, so its layout_ attributes are not applied until some container adds
   * it.
   */
  @NonNull
  public static ItemProductYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; false keeps the inflated row as the
    // returned root, so bind searches the row and not the parent.
    View root = inflater.inflate(R.layout.item_product_year, parent, false);
    // Throws NullPointerException if attaching is asked for with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, and each found view to match its field type, or
   * the casts throw ClassCastException.
   */
  @NonNull
  public static ItemProductYearBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name it after leaving the block.
    int id;
    // Every null check breaks out of this label. The only way to skip the throw is to pass all 15
    // checks and return.
    missingId: {
      id = R.id.blur_view;
      ShapeBlurView blurView = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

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

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_help;
      // No cast is needed here because vHelp and vLine are declared as plain View.
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is not looked up, only cast; bind trusts that the caller passed the tree's top
      // view.
      return new ItemProductYearBinding((ConstraintLayout) rootView, blurView, c1, c2, c3, c4,
          lySub, tv1, tv2, tv3, tv4, tvMost, tvName, tvPrice, vHelp, vLine);
    }
    // The message has the form package:id/entry, for example ending in id/tv_most when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
