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
 * View binding for the item_home_fun_full layout.
 */
public final class ItemHomeFunFullBinding implements ViewBinding {
  /**
   * Same object as lyRoot, since bind casts the passed-in view for both fields.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBottom;

  public final RoundedImageView ivFun;

  public final ImageView ivHot;

  public final ImageView ivNew;

  public final ConstraintLayout lyRoot;

  public final TextView tvFun;

  /**
   * Private. Only bind calls it, and only after every lookup returned non-null.
   */
  private ItemHomeFunFullBinding(ConstraintLayout rootView, ImageView ivBottom,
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

  public static ItemHomeFunFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_home_fun_full layout and binds its views.
   * @param inflater Required; Used for inflating all the views in the layout file
   * @param view Optional parent {@code ViewGroup}; may be {@code null} when attachToRoot is {@code false}
   * @param attachToRoot if this value is {@code true}, the inflated view is added to the 'view' parameter
   */
  public static ItemHomeFunFullBinding inflate(LayoutInflater inflater, ViewGroup view,
      boolean attachToRoot) {
    // Inflate the layout file
    View rootView = inflater.inflate(R.layout.item_home_fun_full, view, false);
    
    // The layout is inflated detached and added here, so the method returns the inflated root
    // rather than the parent. A null view with attachToRoot true throws NullPointerException.
    if (attachToRoot) {
      view.addView(rootView);
    }
    return bind(rootView);
  }

  public static ItemHomeFunFullBinding bind(View rootview) {
    int id;

    // id always holds the last id looked up, so a break lets the throw below report that view by
    // name.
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

      // findChildViewById searches only children, so the root is cast instead of looked up. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout lyRoot = (ConstraintLayout) rootview;

      id = R.id.tvName;
      TextView tvFun = ViewBindings.findChildViewById(rootview, id);
      if (tvFun == null) {
        break missingId;
      }

      return new ItemHomeFunFullBinding((ConstraintLayout) rootview, ivBottom, ivFun, ivHot, ivNew,
          lyRoot, tvFun);
    }
    throw new NullPointerException("Missing required view with ID: "
            .concat(rootview.getResources().getResourceName(id)));
  }
}
