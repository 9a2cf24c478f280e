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

import com.arc.fast.view.rounded.RoundedImageView;

/**
 * View binding for the item_home_fun_normal layout.
 */
public final class ItemHomeFunNormalBinding implements ViewBinding {
  /**
   * Also exposed as lyRoot. Both fields hold the one view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBottom;

  public final RoundedImageView ivFun;

  public final ImageView ivHot;

  public final ImageView ivNew;

  public final ConstraintLayout lyRoot;

  public final TextView tvFun;

  /**
   * Only bind constructs this, so every field is non-null once an instance exists.
   */
  private ItemHomeFunNormalBinding(ConstraintLayout rootView, ImageView ivBottom,
      RoundedImageView ivFun, ImageView ivHot, ImageView ivNew, ConstraintLayout lyRoot,
      TextView tvFun) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivFun = ivFun;
    this.ivHot = ivHot;
    this.ivNew = ivNew;
    this.lyRoot = lyRoot;
    this.tvFun = tvFun;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeFunNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_home_fun_normal layout and binds its views.
   * @param inflater Required; Used for inflating all the views in the layout file
   * @param view Optional parent {@code ViewGroup}; may be {@code null} when attachToRoot is {@code false}
   * @param attachToRoot if this value is {@code true}, the inflated view is added to the 'view' parameter
   */
  public static ItemHomeFunNormalBinding inflate(LayoutInflater inflater, ViewGroup view,
      boolean attachToRoot) {
    // Inflate the layout file
    View rootView = inflater.inflate(R.layout.item_home_fun_normal, view, false);
    
    // Adding the view by hand after a detached inflate keeps the inflated view as the root. When
    // attachToRoot is true, view must not be null or addView throws NullPointerException.
    if (attachToRoot) {
      view.addView(rootView);
    }
    return bind(rootView);
  }

  public static ItemHomeFunNormalBinding bind(View rootview) {
    int id;

    // Lookups run in field order, and the first absent view breaks to the throw. id still holds
    // that view's id, so the message names it.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootview, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivFun;
      RoundedImageView ivFun = ViewBindings.findChildViewById(rootview, id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootview, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootview, id);
      if (ivNew == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, because findChildViewById never matches rootview
      // itself. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout lyRoot = (ConstraintLayout) rootview;

      id = R.id.tvName;
      TextView tvFun = ViewBindings.findChildViewById(rootview, id);
      if (tvFun == null) {
        break missingId;
      }

      return new ItemHomeFunNormalBinding((ConstraintLayout) rootview, ivBottom, ivFun, ivHot, ivNew,
          lyRoot, tvFun);
    }
    throw new NullPointerException("Missing required view with ID: "
            .concat(rootview.getResources().getResourceName(id)));
  }
}
