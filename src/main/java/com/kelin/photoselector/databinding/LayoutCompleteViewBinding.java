/*
 * Binds the layout_complete_view layout, where the FrameLayout root itself serves as
 * completeContainer, next to two ImageViews found among its descendants. inflate delegates to
 * bind. bind returns the binding only when both images exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class LayoutCompleteViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout completeContainer;

  public final ImageView ivReplay;

  public final ImageView stopFullscreen;

  private LayoutCompleteViewBinding(FrameLayout rootView,
      FrameLayout completeContainer, ImageView ivReplay,
      ImageView stopFullscreen) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.ivReplay = ivReplay;
    this.stopFullscreen = stopFullscreen;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutCompleteViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCompleteViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCompleteViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // completeContainer is taken from the root by a cast, not by an id lookup, so it can never
      // be missing. Only iv_replay and stop_fullscreen can send control to the error path. A root
      // that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout completeContainer = (FrameLayout) rootView;

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (stopFullscreen == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as the public
      // completeContainer field.
      return new LayoutCompleteViewBinding((FrameLayout) rootView, completeContainer, ivReplay,
          stopFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
