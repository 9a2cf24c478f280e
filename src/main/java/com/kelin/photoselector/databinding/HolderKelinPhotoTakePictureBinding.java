/*
 * Binds the holder_kelin_photo_take_picture layout, whose ConstraintLayout root must contain one
 * PhotoImageView. The inflate overloads inflate the layout and delegate to bind. bind either
 * returns a binding with that view set or throws, naming the missing id.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.kelin.photoselector.widget.PhotoImageView;

public final class HolderKelinPhotoTakePictureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PhotoImageView ivKelinPhotoSelectorPhotoView;

  private HolderKelinPhotoTakePictureBinding(ConstraintLayout rootView,
      PhotoImageView ivKelinPhotoSelectorPhotoView) {
    this.rootView = rootView;
    this.ivKelinPhotoSelectorPhotoView = ivKelinPhotoSelectorPhotoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderKelinPhotoTakePictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderKelinPhotoTakePictureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below, so root is the inflated layout
    // itself. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.holder_kelin_photo_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the labeled block can only exit with id equal to
   * R.id.ivKelinPhotoSelectorPhotoView. The root must be a ConstraintLayout, or the cast throws
   * ClassCastException.
   */
  public static HolderKelinPhotoTakePictureBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivKelinPhotoSelectorPhotoView;
      PhotoImageView ivKelinPhotoSelectorPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorPhotoView == null) {
        break missingId;
      }

      return new HolderKelinPhotoTakePictureBinding((ConstraintLayout) rootView,
          ivKelinPhotoSelectorPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
