/*
 * Holds typed references for the item_template layout: an image view, a MaterialCardView, a text
 * view and the ConstraintLayout root, which is also exposed as llLay. Both inflate overloads
 * inflate without attaching and pass the root to bind, which can also wrap a root inflated
 * elsewhere. bind takes llLay straight from the root, looks up iv_pic, ltFun and tv_temp_name in
 * that order, and throws naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ConstraintLayout llLay;

  @NonNull
  public final MaterialCardView ltFun;

  @NonNull
  public final TextView tvTempName;

  private ItemTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull ConstraintLayout llLay, @NonNull MaterialCardView ltFun,
      @NonNull TextView tvTempName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llLay = llLay;
    this.ltFun = ltFun;
    this.tvTempName = tvTempName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The layout ids here are iv_pic and tv_temp_name, while the fields are ivPic and
      // tvTempName. Renaming an id in the layout must be matched in these lookups, or the R.id
      // reference stops compiling.
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // llLay is the root itself rather than a child, so it skips the null check; llLay and
      // rootView hold the same object.
      ConstraintLayout llLay = (ConstraintLayout) rootView;

      id = R.id.ltFun;
      MaterialCardView ltFun = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ltFun == null) {
        break missingId;
      }

      id = R.id.tv_temp_name;
      TextView tvTempName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempName == null) {
        break missingId;
      }

      return new ItemTemplateBinding((ConstraintLayout) rootView, ivPic, llLay, ltFun, tvTempName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
