/*
 * Binds the payment-success screen's layout to typed view fields so callers reach its views
 * without repeated lookups. inflate builds the hierarchy from R.layout.activity_pay_success,
 * optionally adds it to a parent, then calls bind. bind looks up all thirteen required children in
 * a fixed order and builds the binding only when every one is found; otherwise it throws naming
 * the first one absent. The root must be a ConstraintLayout, since bind casts it. Fields are set
 * once in the private constructor and never change.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot for setContentView or attaching to a
   * container.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivSuccess;

  public final TextView ivTitle;

  public final ConstraintLayout lay;

  public final TextView tvAuto;

  public final TextView tvLinkEmail;

  public final TextView tvLinkTip;

  public final TextView tvMore;

  public final TextView tvNo;

  public final TextView tvNote;

  public final TextView tvPrice;

  public final TextView tvSku;

  public final TextView tvSkuTitle;

  /**
   * The parameters are all views of the same few types, so callers must keep their order in step
   * with the lookups in bind; swapping two TextViews would still compile but bind the wrong views.
   */
  private ActivityPaySuccessBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivSuccess, TextView ivTitle, ConstraintLayout lay,
      TextView tvAuto, TextView tvLinkEmail, TextView tvLinkTip,
      TextView tvMore, TextView tvNo, TextView tvNote, TextView tvPrice,
      TextView tvSku, TextView tvSkuTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.ivTitle = ivTitle;
    this.lay = lay;
    this.tvAuto = tvAuto;
    this.tvLinkEmail = tvLinkEmail;
    this.tvLinkTip = tvLinkTip;
    this.tvMore = tvMore;
    this.tvNo = tvNo;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPaySuccessBinding bind(View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // The id variable is reassigned before each lookup, so when a break lands below it still names
    // the failed view. For example, if tv_link_email is absent, the six lookups before it succeed,
    // id holds R.id.tv_link_email, and the exception names that view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lay;
      ConstraintLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_link_email;
      TextView tvLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkEmail == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView tvLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, ivClose, ivSuccess, ivTitle,
          lay, tvAuto, tvLinkEmail, tvLinkTip, tvMore, tvNo, tvNote, tvPrice, tvSku, tvSkuTitle);
    }
    // The resource name makes the message readable, for example "com.ellerix.main:id/tv_price"
    // instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityPaySuccessBinding inflate(LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityPaySuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the inflated root, which bind
    // needs; with true, LayoutInflater would return the parent instead. The parent still lets the
    // root's layout parameters be created for that container.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }
}
