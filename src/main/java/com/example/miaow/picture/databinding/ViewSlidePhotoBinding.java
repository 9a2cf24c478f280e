/*
 * Binds the view_slide_photo layout, whose root is itself a PhotoView, so bind does no child
 * lookup. bind only rejects a null root and casts it, and the photo field and getRoot() return the
 * same object.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellerix.main.R;
import com.example.miaow.picture.selector.view.PhotoView;

public final class ViewSlidePhotoBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as rootView; the layout has no separate child to find.
   */
  @NonNull
  public final PhotoView photo;

  private ViewSlidePhotoBinding(@NonNull PhotoView rootView, @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlidePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlidePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, so bind gets the
    // PhotoView itself.
    View root = inflater.inflate(R.layout.view_slide_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlidePhotoBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any view class other than
    // PhotoView.
    PhotoView photo = (PhotoView) rootView;

    return new ViewSlidePhotoBinding((PhotoView) rootView, photo);
  }
}
