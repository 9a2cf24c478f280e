package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for the item_home_page_banner layout.
 */
public final class ItemHomePageBannerBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Unlike the fun item bindings, no public field aliases the
   * root.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final PlayerView playerView;

  public final TextView tvFunName;

  public final TextView tvTryNow;

  public final FrameLayout videoContainer;

  /**
   * Private. Bind passes every view only after each lookup has returned non-null.
   */
  private ItemHomePageBannerBinding(ConstraintLayout rootView, ImageView imageView,
      PlayerView playerView, TextView tvFunName, TextView tvTryNow, FrameLayout videoContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = playerView;
    this.tvFunName = tvFunName;
    this.tvTryNow = tvTryNow;
    this.videoContainer = videoContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomePageBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_home_page_banner layout and binds its views.
   * @param inflater Required; Used for inflating all the views in the layout file
   * @param view Optional parent {@code ViewGroup}; may be {@code null} when attachToRoot is {@code false}
   * @param attachToRoot if this value is {@code true}, the inflated view is added to the 'view' parameter
   */
  public static ItemHomePageBannerBinding inflate(LayoutInflater inflater, ViewGroup view,
      boolean attachToRoot) {
    // Inflate the layout file
    View rootView = inflater.inflate(R.layout.item_home_page_banner, view, false);
    
    // The view is inflated detached and added here, so the returned binding wraps the inflated
    // root, not the parent. A null view with attachToRoot true throws NullPointerException.
    if (attachToRoot) {
      view.addView(rootView);
    }
    return bind(rootView);
  }

  public static ItemHomePageBannerBinding bind(View rootview) {
    int id;

    // If several views are absent, the error names the first in lookup order: image_view, then
    // player_view, tv_fun_name, tv_try_now and video_container.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootview, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootview, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootview, id);
      if (tvFunName == null) {
        break missingId;
      }

      id = R.id.tv_try_now;
      TextView tvTryNow = ViewBindings.findChildViewById(rootview, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootview, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemHomePageBannerBinding((ConstraintLayout) rootview, imageView, playerView,
          tvFunName, tvTryNow, videoContainer);
    }
    // getResourceName turns id into package:type/name form, so the message shows which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: "
            .concat(rootview.getResources().getResourceName(id)));
  }
}
