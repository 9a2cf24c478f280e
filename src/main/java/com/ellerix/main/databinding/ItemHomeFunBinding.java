/*
 * Holds the views of item_home_fun: ImageViews found by iv_bottom, ivHot and ivNew, a
 * RoundedImageView found by ivFun, a TextView found by tvName, and the ConstraintLayout root
 * reused as lyRoot. bind looks the ids up in that order, with the root cast between ivNew and
 * tvName. It breaks out at the first miss and throws a NullPointerException naming that id. Both
 * inflate overloads inflate unattached, optionally add the root to parent, and hand it to bind.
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

import com.arc.fast.view.rounded.RoundedImageView;

import com.ellerix.main.R;

public final class ItemHomeFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final RoundedImageView ivFun;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivNew;

  /**
   * Refers to the same ConstraintLayout as getRoot(); no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout lyRoot;

  /**
   * Named tvFun but filled from id tvName, so an error for this view names tvName.
   */
  @NonNull
  public final TextView tvFun;

  private ItemHomeFunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull RoundedImageView ivFun, @NonNull ImageView ivHot, @NonNull ImageView ivNew,
      @NonNull ConstraintLayout lyRoot, @NonNull TextView tvFun) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivFun = ivFun;
    this.ivHot = ivHot;
    this.ivNew = ivNew;
    this.lyRoot = lyRoot;
    this.tvFun = tvFun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. The later addView needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // Typed as RoundedImageView: if the view under ivFun is another class, the assignment throws
      // ClassCastException instead of breaking out.
      id = R.id.ivFun;
      RoundedImageView ivFun = ViewBindings.findChildViewById(rootView, id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      ConstraintLayout lyRoot = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvFun = ViewBindings.findChildViewById(rootView, id);
      if (tvFun == null) {
        break missingId;
      }

      return new ItemHomeFunBinding((ConstraintLayout) rootView, ivBottom, ivFun, ivHot, ivNew,
          lyRoot, tvFun);
    }
    // Example: with ivHot and tvName both missing, id still holds R.id.ivHot when the block is
    // left, so the message names ivHot alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
