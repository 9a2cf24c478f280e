/*
 * Exposes the item_tik_tok layout's frame container, play icon and TikTokView as typed fields on
 * top of a ConstraintLayout root. Callers obtain an instance from inflate, which builds and
 * optionally attaches the view, or from bind on an existing view. Construction is private, so
 * every instance has passed the three lookups in bind.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.dv.tiktok.TikTokView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTikTokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Its lookup in bind casts to TikTokView, so the layout's TIKTOK_VIEW element must be that class
   * or a subclass.
   */
  @NonNull
  public final TikTokView tiktokView;

  private ItemTikTokBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivPlay, @NonNull TikTokView tiktokView) {
    this.rootView = rootView;
    this.container = container;
    this.ivPlay = ivPlay;
    this.tiktokView = tiktokView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. The single-argument inflate
    // passes a null parent, so that path never attaches.
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.FRAME_CONTAINER);
      if (container == null) {
        id = R.id.FRAME_CONTAINER;
        break missingId;
      }

      ImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.IV_PLAY);
      if (ivPlay == null) {
        id = R.id.IV_PLAY;
        break missingId;
      }

      TikTokView tiktokView = ViewBindings.findChildViewById(rootView, R.id.TIKTOK_VIEW);
      if (tiktokView == null) {
        id = R.id.TIKTOK_VIEW;
        break missingId;
      }

      return new ItemTikTokBinding((ConstraintLayout) rootView, container, ivPlay, tiktokView);
    }
    // Reached only through a break, with id set to the first absent child. For example, a layout
    // lacking IV_PLAY but holding the other two fails here after FRAME_CONTAINER was found, and
    // TIKTOK_VIEW is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
