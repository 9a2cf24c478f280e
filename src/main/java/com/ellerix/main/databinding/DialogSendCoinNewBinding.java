/*
 * Turns the dialog_send_coin_new layout into an object holding typed references to its root and
 * six child views, one of them a GradientTextView. Both inflate overloads create the tree and hand
 * it to bind. bind looks up each child by id in a fixed order and constructs the binding only
 * after all six are found. The first missing one ends the search with an exception naming its id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.dv.view.GradientTextView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSendCoinNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBg;

  public final ImageView ivBtnBg;

  public final ImageView ivClose;

  public final TextView tvBtnClick;

  public final TextView tvTip;

  public final GradientTextView tvUserTip;

  /**
   * Three ImageView parameters come in a row, so swapped arguments would compile and silently bind
   * the wrong image; only bind calls this, in matching order.
   */
  private DialogSendCoinNewBinding(ConstraintLayout rootView, ImageView ivBg,
      ImageView ivBtnBg, ImageView ivClose, TextView tvBtnClick,
      TextView tvTip, GradientTextView tvUserTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBtnBg = ivBtnBg;
    this.ivClose = ivClose;
    this.tvBtnClick = tvBtnClick;
    this.tvTip = tvTip;
    this.tvUserTip = tvUserTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSendCoinNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSendCoinNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_coin_new, parent, false);
    // When this is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSendCoinNewBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // The labeled block lets every check share the single throw below instead of repeating it.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_bg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_click;
      TextView tvBtnClick = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClick == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      // The lookup's result is cast to GradientTextView on assignment, so a view of another class
      // under tv_user_tip throws ClassCastException rather than taking the null branch.
      GradientTextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      return new DialogSendCoinNewBinding((ConstraintLayout) rootView, ivBg, ivBtnBg, ivClose,
          tvBtnClick, tvTip, tvUserTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
