/*
 * Binds an order row in the item_order layout: a ConstraintLayout root with a status help icon,
 * two plain divider views and text views for date, name, number, price and status. The inflate
 * overloads build the view and hand it to bind. bind resolves all eight children by ID in a fixed
 * order and returns the holder only when every one exists. Otherwise it throws a
 * NullPointerException naming the first ID it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelpStatus;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHelpStatus,
      @NonNull View line1, @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHelpStatus = ivHelpStatus;
    this.line1 = line1;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only sets layout params; the view is added below
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null result breaks to the error after this block, and id holds the view that failed, so
    // the constructor only ever gets non-null children.
    missingId: {
      id = R.id.ivHelpStatus;
      ImageView ivHelpStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelpStatus == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and vLine are kept as plain Views with no cast, so only their presence is checked,
      // not their widget type.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // These IDs are snake_case while the fields are camelCase, so tvDate is found under tv_date,
      // and a rename in the layout must follow that spelling.
      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemOrderBinding((ConstraintLayout) rootView, ivHelpStatus, line1, tvDate, tvName,
          tvNo, tvPrice, tvStatus, vLine);
    }
    // For example, if tv_price and vLine are both missing, the message names tv_price, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
