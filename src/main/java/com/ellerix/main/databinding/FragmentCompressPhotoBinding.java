/*
 * Binds the fragment_compress_photo layout, whose ConstraintLayout root holds an ImageView, a
 * nested ConstraintLayout and a TextView, into final public fields. inflate produces the root and
 * optionally adds it to a parent. bind then resolves the three ids in order and throws, naming the
 * first absent one, instead of building a partial binding.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCompressPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ConstraintLayout lyOperation;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after confirming that each view argument is non-null.
   */
  private FragmentCompressPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ConstraintLayout lyOperation, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.lyOperation = lyOperation;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the root;
   * with attachToParent false it may be null.
   */
  @NonNull
  public static FragmentCompressPhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compress_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lyOperation;
      ConstraintLayout lyOperation = ViewBindings.findChildViewById(rootView, id);
      if (lyOperation == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentCompressPhotoBinding((ConstraintLayout) rootView, ivPhoto, lyOperation,
          tvTip);
    }
    // getResourceName yields the full resource name, a package prefix followed by id/tvTip when
    // tvTip is the first missing view, and the exception message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
