/*
 * Binds the holder_kelin_photo_selector_picture layout to typed fields, so callers can reach its
 * six child views without looking them up again. Both inflate overloads build the view tree and
 * then pass its root to bind. A root that is already inflated can also be given to bind directly.
 * bind resolves every child once, and the instance keeps only those references. If any child is
 * absent, construction fails with an exception that names its id, so a returned binding never
 * holds a null field.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.kelin.photoselector.widget.PhotoImageView;
import com.kelin.photoselector.widget.PhotoMask;

public final class HolderKelinPhotoSelectorPictureBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox cb;

  public final PhotoImageView ivKelinPhotoSelectorPhotoView;

  public final PhotoMask pmKelinPhotoSelectorPhotoViewMask;

  public final RelativeLayout rlKelinPhotoSelectorChecker;

  public final TextView tvKelinPhotoSelectorChecker;

  public final TextView tvKelinPhotoSelectorVideoDuration;

  private HolderKelinPhotoSelectorPictureBinding(RelativeLayout rootView,
      CheckBox cb, PhotoImageView ivKelinPhotoSelectorPhotoView,
      PhotoMask pmKelinPhotoSelectorPhotoViewMask,
      RelativeLayout rlKelinPhotoSelectorChecker,
      TextView tvKelinPhotoSelectorChecker,
      TextView tvKelinPhotoSelectorVideoDuration) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivKelinPhotoSelectorPhotoView = ivKelinPhotoSelectorPhotoView;
    this.pmKelinPhotoSelectorPhotoViewMask = pmKelinPhotoSelectorPhotoViewMask;
    this.rlKelinPhotoSelectorChecker = rlKelinPhotoSelectorChecker;
    this.tvKelinPhotoSelectorChecker = tvKelinPhotoSelectorChecker;
    this.tvKelinPhotoSelectorVideoDuration = tvKelinPhotoSelectorVideoDuration;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root comes back detached, and with no parent the inflater
   * cannot apply the root's own layout_ attributes against a container.
   */
  public static HolderKelinPhotoSelectorPictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderKelinPhotoSelectorPictureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way it
    // returns the layout's root rather than the parent, and the next step does the attaching by
    // hand.
    View root = inflater.inflate(R.layout.holder_kelin_photo_selector_picture, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that holds all six ids among its descendants. If the lookups
   * succeed but the root is another type, the cast in the constructor call throws
   * ClassCastException.
   */
  public static HolderKelinPhotoSelectorPictureBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor, and id still holds the lookup that
    // failed. For example, if cb and the photo view are found but the mask is not, id equals
    // R.id.pmKelinPhotoSelectorPhotoViewMask on exit.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ivKelinPhotoSelectorPhotoView;
      PhotoImageView ivKelinPhotoSelectorPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorPhotoView == null) {
        break missingId;
      }

      id = R.id.pmKelinPhotoSelectorPhotoViewMask;
      PhotoMask pmKelinPhotoSelectorPhotoViewMask = ViewBindings.findChildViewById(rootView, id);
      if (pmKelinPhotoSelectorPhotoViewMask == null) {
        break missingId;
      }

      id = R.id.rlKelinPhotoSelectorChecker;
      RelativeLayout rlKelinPhotoSelectorChecker = ViewBindings.findChildViewById(rootView, id);
      if (rlKelinPhotoSelectorChecker == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorChecker;
      TextView tvKelinPhotoSelectorChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorChecker == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorVideoDuration;
      TextView tvKelinPhotoSelectorVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorVideoDuration == null) {
        break missingId;
      }

      return new HolderKelinPhotoSelectorPictureBinding((RelativeLayout) rootView, cb,
          ivKelinPhotoSelectorPhotoView, pmKelinPhotoSelectorPhotoViewMask,
          rlKelinPhotoSelectorChecker, tvKelinPhotoSelectorChecker, tvKelinPhotoSelectorVideoDuration);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message points at a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
