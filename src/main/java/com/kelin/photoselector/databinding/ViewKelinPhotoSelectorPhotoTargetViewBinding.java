/*
 * Binds the view_kelin_photo_selector_photo_target_view layout. Its RelativeLayout root holds an
 * AppCompatImageView, a SubsamplingScaleImageView from the subsampling-scale-image-view library
 * and a ProgressBar, and the GIF view and the photo view each get their own field. inflate
 * produces the root and passes it to bind. bind resolves the three children once and returns a
 * binding only when all three exist.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ellerix.main.R;

public final class ViewKelinPhotoSelectorPhotoTargetViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivKelinPhotoSelectorGifView;

  public final SubsamplingScaleImageView ivKelinPhotoSelectorPhotoView;

  public final ProgressBar pbKelinPhotoSelectorProgress;

  private ViewKelinPhotoSelectorPhotoTargetViewBinding(RelativeLayout rootView,
      AppCompatImageView ivKelinPhotoSelectorGifView,
      SubsamplingScaleImageView ivKelinPhotoSelectorPhotoView,
      ProgressBar pbKelinPhotoSelectorProgress) {
    this.rootView = rootView;
    this.ivKelinPhotoSelectorGifView = ivKelinPhotoSelectorGifView;
    this.ivKelinPhotoSelectorPhotoView = ivKelinPhotoSelectorPhotoView;
    this.pbKelinPhotoSelectorProgress = pbKelinPhotoSelectorProgress;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewKelinPhotoSelectorPhotoTargetViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewKelinPhotoSelectorPhotoTargetViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // to parent afterwards, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_kelin_photo_selector_photo_target_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains all three ids among its descendants. Missing
   * children are reported before the type of the root is checked by the cast.
   */
  public static ViewKelinPhotoSelectorPhotoTargetViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivKelinPhotoSelectorGifView;
      AppCompatImageView ivKelinPhotoSelectorGifView = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorGifView == null) {
        break missingId;
      }

      id = R.id.ivKelinPhotoSelectorPhotoView;
      // ivKelinPhotoSelectorPhotoView here must be a SubsamplingScaleImageView. The same id name
      // is bound to a PhotoImageView by the picture holder binding, so each binding is only valid
      // for the layout it was made for.
      SubsamplingScaleImageView ivKelinPhotoSelectorPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorPhotoView == null) {
        break missingId;
      }

      id = R.id.pbKelinPhotoSelectorProgress;
      ProgressBar pbKelinPhotoSelectorProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbKelinPhotoSelectorProgress == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root of another type then throws
      // ClassCastException instead of the missing-view exception.
      return new ViewKelinPhotoSelectorPhotoTargetViewBinding((RelativeLayout) rootView,
          ivKelinPhotoSelectorGifView, ivKelinPhotoSelectorPhotoView, pbKelinPhotoSelectorProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
