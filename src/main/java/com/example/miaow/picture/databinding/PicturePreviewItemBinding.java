/*
 * Wraps the picture_preview_item layout, whose root is a ConstraintLayout, and exposes its single
 * PhotoView child as picPreview. Both inflate overloads create the view tree and pass it to bind.
 * bind either returns the binding or throws a NullPointerException whose message carries the
 * resource name of the picPreview id when that child is absent.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.example.miaow.picture.selector.view.PhotoView;

public final class PicturePreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView picPreview;

  private PicturePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView picPreview) {
    this.rootView = rootView;
    this.picPreview = picPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so bind
    // gets the item root itself and not the parent.
    View root = inflater.inflate(R.layout.picture_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.picPreview;
      // This is the only lookup, so a failure here always reports picPreview.
      PhotoView picPreview = ViewBindings.findChildViewById(rootView, id);
      if (picPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PicturePreviewItemBinding((ConstraintLayout) rootView, picPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
