/*
 * Holds typed references to the play-video icon and the photo target view inside the photo view
 * layout, whose root is a RelativeLayout. The inflate methods create the layout and hand its root
 * to bind. bind looks up each required child by id and builds the holder only when both are found.
 * Otherwise it throws a NullPointerException that names the missing id.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.kelin.photoselector.widget.PhotoTargetView;

public final class ViewKelinPhotoSelectorPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivKelinPhotoSelectorPlayVideo;

  @NonNull
  public final PhotoTargetView ptKelinPhotoSelectorPhotoTargetView;

  private ViewKelinPhotoSelectorPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivKelinPhotoSelectorPlayVideo,
      @NonNull PhotoTargetView ptKelinPhotoSelectorPhotoTargetView) {
    this.rootView = rootView;
    this.ivKelinPhotoSelectorPlayVideo = ivKelinPhotoSelectorPlayVideo;
    this.ptKelinPhotoSelectorPhotoTargetView = ptKelinPhotoSelectorPhotoTargetView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKelinPhotoSelectorPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKelinPhotoSelectorPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets the root take layout
    // params from it, and the root is added to parent just below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_kelin_photo_selector_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKelinPhotoSelectorPhotoViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Children are looked up in a fixed order, the play icon first. The first lookup that fails
    // leaves the block with id still holding that view's id, so only one missing view is ever
    // reported.
    missingId: {
      id = R.id.ivKelinPhotoSelectorPlayVideo;
      AppCompatImageView ivKelinPhotoSelectorPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorPlayVideo == null) {
        break missingId;
      }

      id = R.id.ptKelinPhotoSelectorPhotoTargetView;
      PhotoTargetView ptKelinPhotoSelectorPhotoTargetView = ViewBindings.findChildViewById(rootView, id);
      if (ptKelinPhotoSelectorPhotoTargetView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a RelativeLayout.
      return new ViewKelinPhotoSelectorPhotoViewBinding((RelativeLayout) rootView,
          ivKelinPhotoSelectorPlayVideo, ptKelinPhotoSelectorPhotoTargetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
