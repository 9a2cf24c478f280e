/*
 * Gives typed access to the item_image_banner layout: a FrameLayout root holding a
 * ShapeableImageView and a LottieAnimationView kept in the progressBar field. inflate creates the
 * layout and passes its root to bind. bind finds imageView and then progressBar and constructs the
 * binding, or throws naming whichever lookup failed first.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Typed as a LottieAnimationView, not an android.widget.ProgressBar, so it is driven through
   * Lottie's animation methods.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  private ItemImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // The cast requires the view with this id to be a ShapeableImageView. A different type in
      // the layout raises ClassCastException here rather than the missing-view error.
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the type getRoot declares.
      return new ItemImageBannerBinding((FrameLayout) rootView, imageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
