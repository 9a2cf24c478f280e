/*
 * Binds the picture_preview_tab layout, a RelativeLayout holding three required children: an
 * ImageView and two plain Views named dim and selected. The inflate overloads create the tree and
 * hand it to bind. bind looks up dim, image and selected in that order and stops with a
 * NullPointerException carrying the resource name of the first one it cannot find.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class PicturePreviewTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class here, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final ImageView image;

  /**
   * Also a plain View; together with dim it is exposed as-is, with no visibility or state set by
   * this class.
   */
  @NonNull
  public final View selected;

  private PicturePreviewTabBinding(@NonNull RelativeLayout rootView, @NonNull View dim,
      @NonNull ImageView image, @NonNull View selected) {
    this.rootView = rootView;
    this.dim = dim;
    this.image = image;
    this.selected = selected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below so that bind receives the
    // tab root.
    View root = inflater.inflate(R.layout.picture_preview_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if image and selected are both missing, dim passes, id is R.id.image at the break,
    // and the message names image.
    missingId: {
      id = R.id.dim;
      View dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new PicturePreviewTabBinding((RelativeLayout) rootView, dim, image, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
