/*
 * Looks up about thirty child views of an inflated five-slot home item row and holds them as
 * typed, final fields so callers skip repeated view searches. Both inflate overloads create the
 * row's view tree and pass its root to bind. bind searches that root for each required id in a
 * fixed order and builds the object only when every lookup succeeds; otherwise it throws at the
 * first missing id. The shared root is returned by getRoot and is also exposed as lyRoot.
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

import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the item_home_fun_five layout.
 */
public final class ItemHomeFunFiveBinding implements ViewBinding {
  /**
   * The inflated root view. It is the same object as lyRoot because bind passes the cast rootview
   * for both.
   */
  private final ConstraintLayout rootView;

  /**
   * The row has five slots, and each view kind has one field per slot: the unsuffixed name is slot
   * one and suffixes 2 to 5 are the others. The same pattern holds for ivFun, ivHot, ivNew, ltFun
   * and tvFun.
   */
  public final ImageView ivBottom;

  public final ImageView ivBottom2;

  public final ImageView ivBottom3;

  public final ImageView ivBottom4;

  public final ImageView ivBottom5;

  /**
   * The slot images use RoundedImageView from the com.arc.fast rounded-view library rather than a
   * plain ImageView, so bind's generic lookup infers that type.
   */
  public final RoundedImageView ivFun;

  public final RoundedImageView ivFun2;

  public final RoundedImageView ivFun3;

  public final RoundedImageView ivFun4;

  public final RoundedImageView ivFun5;

  public final ImageView ivHot;

  public final ImageView ivHot2;

  public final ImageView ivHot3;

  public final ImageView ivHot4;

  public final ImageView ivHot5;

  public final ImageView ivNew;

  public final ImageView ivNew2;

  public final ImageView ivNew3;

  public final ImageView ivNew4;

  public final ImageView ivNew5;

  /**
   * Card containers, one per slot, typed as MaterialCardView.
   */
  public final MaterialCardView ltFun;

  public final MaterialCardView ltFun2;

  public final MaterialCardView ltFun3;

  public final MaterialCardView ltFun4;

  public final MaterialCardView ltFun5;

  /**
   * Not found by id. bind fills it by casting the root itself, so it needs no matching child view.
   */
  public final ConstraintLayout lyRoot;

  public final TextView tvFun;

  public final TextView tvFun2;

  public final TextView tvFun3;

  public final TextView tvFun4;

  public final TextView tvFun5;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a view. Every public field is therefore non-null.
   */
  private ItemHomeFunFiveBinding(ConstraintLayout rootView, ImageView ivBottom,
      ImageView ivBottom2, ImageView ivBottom3, ImageView ivBottom4, ImageView ivBottom5,
      RoundedImageView ivFun, RoundedImageView ivFun2, RoundedImageView ivFun3,
      RoundedImageView ivFun4, RoundedImageView ivFun5, ImageView ivHot, ImageView ivHot2,
      ImageView ivHot3, ImageView ivHot4, ImageView ivHot5, ImageView ivNew, ImageView ivNew2,
      ImageView ivNew3, ImageView ivNew4, ImageView ivNew5, MaterialCardView ltFun,
      MaterialCardView ltFun2, MaterialCardView ltFun3, MaterialCardView ltFun4,
      MaterialCardView ltFun5, ConstraintLayout lyRoot, TextView tvFun, TextView tvFun2,
      TextView tvFun3, TextView tvFun4, TextView tvFun5) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivBottom2 = ivBottom2;
    this.ivBottom3 = ivBottom3;
    this.ivBottom4 = ivBottom4;
    this.ivBottom5 = ivBottom5;
    this.ivFun = ivFun;
    this.ivFun2 = ivFun2;
    this.ivFun3 = ivFun3;
    this.ivFun4 = ivFun4;
    this.ivFun5 = ivFun5;
    this.ivHot = ivHot;
    this.ivHot2 = ivHot2;
    this.ivHot3 = ivHot3;
    this.ivHot4 = ivHot4;
    this.ivHot5 = ivHot5;
    this.ivNew = ivNew;
    this.ivNew2 = ivNew2;
    this.ivNew3 = ivNew3;
    this.ivNew4 = ivNew4;
    this.ivNew5 = ivNew5;
    this.ltFun = ltFun;
    this.ltFun2 = ltFun2;
    this.ltFun3 = ltFun3;
    this.ltFun4 = ltFun4;
    this.ltFun5 = ltFun5;
    this.lyRoot = lyRoot;
    this.tvFun = tvFun;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvFun4 = tvFun4;
    this.tvFun5 = tvFun5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params derived from a parent until it is
   * added somewhere.
   */
  public static ItemHomeFunFiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_home_fun_five layout and binds its views.
   * @param inflater Required; Used for inflating all the views in the layout file
   * @param view Optional parent {@code ViewGroup}; may be {@code null} when attachToRoot is {@code false}
   * @param attachToRoot if this value is {@code true}, the inflated view is added to the 'view' parameter
   */
  public static ItemHomeFunFiveBinding inflate(LayoutInflater inflater, ViewGroup view,
      boolean attachToRoot) {
    // Inflate the layout file
    View rootView = inflater.inflate(R.layout.item_home_fun_five, view, false);
    
    // The parent is passed to the inflater with attach set to false, so the root still receives
    // layout params from that parent. It is then added explicitly here. If attachToRoot is true
    // and view is null, addView throws a NullPointerException.
    if (attachToRoot) {
      view.addView(rootView);
    }
    // The root is bound whether or not it was attached, so the caller's choice of parent does not
    // affect which views are found.
    return bind(rootView);
  }

  /**
   * Accepts any already-inflated view, for example an item view recycled by a list. The view must
   * be a ConstraintLayout with all thirty listed ids among its children.
   */
  public static ItemHomeFunFiveBinding bind(View rootview) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;

    // Breaking out of this block skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.iv_bottom;
      // The lookups run in source order and stop at the first miss. For example, if iv_bottom and
      // iv_bottom2 are found but iv_bottom3 is not, id is left as R.id.iv_bottom3 and later
      // lookups never run.
      ImageView ivBottom = ViewBindings.findChildViewById(rootview, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom2;
      ImageView ivBottom2 = ViewBindings.findChildViewById(rootview, id);
      if (ivBottom2 == null) {
        break missingId;
      }

      id = R.id.iv_bottom3;
      ImageView ivBottom3 = ViewBindings.findChildViewById(rootview, id);
      if (ivBottom3 == null) {
        break missingId;
      }

      id = R.id.iv_bottom4;
      ImageView ivBottom4 = ViewBindings.findChildViewById(rootview, id);
      if (ivBottom4 == null) {
        break missingId;
      }

      id = R.id.iv_bottom5;
      ImageView ivBottom5 = ViewBindings.findChildViewById(rootview, id);
      if (ivBottom5 == null) {
        break missingId;
      }

      // The first rounded image is looked up under R.id.ivFun, while slots 2 to 5 use R.id.iv_fun2
      // through R.id.iv_fun5. The layout must declare these exact ids.
      id = R.id.ivFun;
      RoundedImageView ivFun = ViewBindings.findChildViewById(rootview, id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.iv_fun2;
      RoundedImageView ivFun2 = ViewBindings.findChildViewById(rootview, id);
      if (ivFun2 == null) {
        break missingId;
      }

      id = R.id.iv_fun3;
      RoundedImageView ivFun3 = ViewBindings.findChildViewById(rootview, id);
      if (ivFun3 == null) {
        break missingId;
      }

      id = R.id.iv_fun4;
      RoundedImageView ivFun4 = ViewBindings.findChildViewById(rootview, id);
      if (ivFun4 == null) {
        break missingId;
      }

      id = R.id.iv_fun5;
      RoundedImageView ivFun5 = ViewBindings.findChildViewById(rootview, id);
      if (ivFun5 == null) {
        break missingId;
      }

      // The hot and new markers use camel-case ids (ivHot, ivHot2 and so on), unlike the
      // underscore style of the bottom images. Renaming one side without the other breaks binding.
      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootview, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivHot2;
      ImageView ivHot2 = ViewBindings.findChildViewById(rootview, id);
      if (ivHot2 == null) {
        break missingId;
      }

      id = R.id.ivHot3;
      ImageView ivHot3 = ViewBindings.findChildViewById(rootview, id);
      if (ivHot3 == null) {
        break missingId;
      }

      id = R.id.ivHot4;
      ImageView ivHot4 = ViewBindings.findChildViewById(rootview, id);
      if (ivHot4 == null) {
        break missingId;
      }

      id = R.id.ivHot5;
      ImageView ivHot5 = ViewBindings.findChildViewById(rootview, id);
      if (ivHot5 == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootview, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivNew2;
      ImageView ivNew2 = ViewBindings.findChildViewById(rootview, id);
      if (ivNew2 == null) {
        break missingId;
      }

      id = R.id.ivNew3;
      ImageView ivNew3 = ViewBindings.findChildViewById(rootview, id);
      if (ivNew3 == null) {
        break missingId;
      }

      id = R.id.ivNew4;
      ImageView ivNew4 = ViewBindings.findChildViewById(rootview, id);
      if (ivNew4 == null) {
        break missingId;
      }

      id = R.id.ivNew5;
      ImageView ivNew5 = ViewBindings.findChildViewById(rootview, id);
      if (ivNew5 == null) {
        break missingId;
      }

      id = R.id.lt_fun;
      MaterialCardView ltFun = ViewBindings.findChildViewById(rootview, id);
      if (ltFun == null) {
        break missingId;
      }

      id = R.id.lt_fun2;
      MaterialCardView ltFun2 = ViewBindings.findChildViewById(rootview, id);
      if (ltFun2 == null) {
        break missingId;
      }

      id = R.id.lt_fun3;
      MaterialCardView ltFun3 = ViewBindings.findChildViewById(rootview, id);
      if (ltFun3 == null) {
        break missingId;
      }

      id = R.id.lt_fun4;
      MaterialCardView ltFun4 = ViewBindings.findChildViewById(rootview, id);
      if (ltFun4 == null) {
        break missingId;
      }

      id = R.id.lt_fun5;
      MaterialCardView ltFun5 = ViewBindings.findChildViewById(rootview, id);
      if (ltFun5 == null) {
        break missingId;
      }

      // An unchecked cast. A root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view exception, and it happens before the text lookups run.
      ConstraintLayout lyRoot = (ConstraintLayout) rootview;

      id = R.id.tv_fun;
      TextView tvFun = ViewBindings.findChildViewById(rootview, id);
      if (tvFun == null) {
        break missingId;
      }

      id = R.id.tv_fun2;
      TextView tvFun2 = ViewBindings.findChildViewById(rootview, id);
      if (tvFun2 == null) {
        break missingId;
      }

      id = R.id.tv_fun3;
      TextView tvFun3 = ViewBindings.findChildViewById(rootview, id);
      if (tvFun3 == null) {
        break missingId;
      }

      id = R.id.tv_fun4;
      TextView tvFun4 = ViewBindings.findChildViewById(rootview, id);
      if (tvFun4 == null) {
        break missingId;
      }

      id = R.id.tv_fun5;
      TextView tvFun5 = ViewBindings.findChildViewById(rootview, id);
      if (tvFun5 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and lyRoot refer to one
      // object.
      return new ItemHomeFunFiveBinding((ConstraintLayout) rootview, ivBottom, ivBottom2, ivBottom3,
          ivBottom4, ivBottom5, ivFun, ivFun2, ivFun3, ivFun4, ivFun5, ivHot, ivHot2, ivHot3, ivHot4,
          ivHot5, ivNew, ivNew2, ivNew3, ivNew4, ivNew5, ltFun, ltFun2, ltFun3, ltFun4, ltFun5,
          lyRoot, tvFun, tvFun2, tvFun3, tvFun4, tvFun5);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Here,
    // id is always one of the looked-up child ids, never the root's.
    throw new NullPointerException("Missing required view with ID: "
            .concat(rootview.getResources().getResourceName(id)));
  }
}
