/*
 * Binds the layout_my_prepareview layout: a FrameLayout root with two TextViews, a nested
 * FrameLayout and two ImageViews. Inflating and binding follow the same path: the root goes to
 * bind, which checks each of the five ids in order. bind returns the binding only when every child
 * is present.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class LayoutMyPrepareviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView message;

  public final FrameLayout netWarningLayout;

  public final ImageView startPlay;

  public final TextView statusBtn;

  public final ImageView thumb;

  private LayoutMyPrepareviewBinding(FrameLayout rootView, TextView message,
      FrameLayout netWarningLayout, ImageView startPlay,
      TextView statusBtn, ImageView thumb) {
    this.rootView = rootView;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutMyPrepareviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMyPrepareviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and joined to parent by hand afterwards, so a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_prepareview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMyPrepareviewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order message, net_warning_layout, start_play, status_btn, thumb. For
    // example, if start_play is missing, id is R.id.start_play on exit, and status_btn and thumb
    // are never looked up.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root must be a FrameLayout. netWarningLayout is a separate FrameLayout found by its id
      // below the root, not the root itself.
      return new LayoutMyPrepareviewBinding((FrameLayout) rootView, message, netWarningLayout,
          startPlay, statusBtn, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
