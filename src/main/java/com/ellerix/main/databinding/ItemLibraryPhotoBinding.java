/*
 * Binds the item_library_photo layout. inflate creates the view tree and bind finds eleven child
 * views by ID, takes the root itself as lay, and stores all of them in a final holder. The IDs
 * here are camelCase, such as ivDelete and tvFakeProgress, so a layout that uses other spellings
 * fails the lookup. The first missing ID is reported in a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ellerix.main.dv.view.CircularProgressView;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

public final class ItemLibraryPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeBlurView blurview;

  public final ImageView ivDelete;

  public final ImageView ivPic;

  public final ImageView ivResult;

  public final ConstraintLayout lay;

  public final LottieAnimationView lottieLoading;

  /**
   * Declared as a MaterialCardView, so the ltFun view must be a card.
   */
  public final MaterialCardView ltFun;

  /**
   * A nested ConstraintLayout found by the ID lyResult, separate from the root held in lay.
   */
  public final ConstraintLayout lyResult;

  public final CircularProgressView tvFakeProgress;

  public final TextView tvLoading;

  public final TextView tvResult;

  public final TextView tvResultSize;

  private ItemLibraryPhotoBinding(ConstraintLayout rootView,
      ShapeBlurView blurview, ImageView ivDelete, ImageView ivPic,
      ImageView ivResult, ConstraintLayout lay,
      LottieAnimationView lottieLoading, MaterialCardView ltFun,
      ConstraintLayout lyResult, CircularProgressView tvFakeProgress,
      TextView tvLoading, TextView tvResult, TextView tvResultSize) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.ivResult = ivResult;
    this.lay = lay;
    this.lottieLoading = lottieLoading;
    this.ltFun = ltFun;
    this.lyResult = lyResult;
    this.tvFakeProgress = tvFakeProgress;
    this.tvLoading = tvLoading;
    this.tvResult = tvResult;
    this.tvResultSize = tvResultSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. The caller places the returned root in a container later.
   */
  public static ItemLibraryPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLibraryPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root and not a parent. addView
    // attaches it afterward only when asked.
    View root = inflater.inflate(R.layout.item_library_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLibraryPhotoBinding bind(View rootView) {
    int id;
    // Lookups go in field order. The first one that returns null breaks out with id unchanged, so
    // later IDs are never checked and only the first absent view is reported.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The root is cast here, after ivResult is found and before lottieLoading is looked up. A
      // wrong root type throws ClassCastException at this point.
      ConstraintLayout lay = (ConstraintLayout) rootView;

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.ltFun;
      MaterialCardView ltFun = ViewBindings.findChildViewById(rootView, id);
      if (ltFun == null) {
        break missingId;
      }

      id = R.id.lyResult;
      ConstraintLayout lyResult = ViewBindings.findChildViewById(rootView, id);
      if (lyResult == null) {
        break missingId;
      }

      id = R.id.tvFakeProgress;
      CircularProgressView tvFakeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeProgress == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultSize;
      TextView tvResultSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSize == null) {
        break missingId;
      }

      // lay and rootView end up as the same object, so either one reaches the layout root.
      return new ItemLibraryPhotoBinding((ConstraintLayout) rootView, blurview, ivDelete, ivPic,
          ivResult, lay, lottieLoading, ltFun, lyResult, tvFakeProgress, tvLoading, tvResult,
          tvResultSize);
    }
    // The message gives the resource name for id, for example one ending in :id/lyResult when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
