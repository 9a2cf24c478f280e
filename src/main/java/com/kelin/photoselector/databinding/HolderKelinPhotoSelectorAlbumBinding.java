/*
 * Binds the holder_kelin_photo_selector_album layout, a LinearLayout root with two
 * AppCompatImageViews and two TextViews beneath it. inflate creates the tree without attaching it
 * during inflation and passes its root to bind, which finds each of the four views by id and
 * builds the binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderKelinPhotoSelectorAlbumBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; the cast in bind ensures the stored root is of that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and set once, so the binding stays tied to the views found in the one
   * tree passed to bind.
   */
  @NonNull
  public final AppCompatImageView ivKelinPhotoSelectorAlbumChecker;

  @NonNull
  public final AppCompatImageView ivKelinPhotoSelectorPhotoView;

  @NonNull
  public final TextView tvKelinPhotoSelectorAlbumName;

  @NonNull
  public final TextView tvKelinPhotoSelectorCount;

  private HolderKelinPhotoSelectorAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivKelinPhotoSelectorAlbumChecker,
      @NonNull AppCompatImageView ivKelinPhotoSelectorPhotoView,
      @NonNull TextView tvKelinPhotoSelectorAlbumName, @NonNull TextView tvKelinPhotoSelectorCount) {
    this.rootView = rootView;
    this.ivKelinPhotoSelectorAlbumChecker = ivKelinPhotoSelectorAlbumChecker;
    this.ivKelinPhotoSelectorPhotoView = ivKelinPhotoSelectorPhotoView;
    this.tvKelinPhotoSelectorAlbumName = tvKelinPhotoSelectorAlbumName;
    this.tvKelinPhotoSelectorCount = tvKelinPhotoSelectorCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes yield no LayoutParams and it stays
   * detached.
   */
  @NonNull
  public static HolderKelinPhotoSelectorAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKelinPhotoSelectorAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not parent, reaches bind; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.holder_kelin_photo_selector_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKelinPhotoSelectorAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // A failed check breaks out with id at the id just tried; for example, if the checker is
    // missing, the later three are never looked up.
    missingId: {
      id = R.id.ivKelinPhotoSelectorAlbumChecker;
      AppCompatImageView ivKelinPhotoSelectorAlbumChecker = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorAlbumChecker == null) {
        break missingId;
      }

      id = R.id.ivKelinPhotoSelectorPhotoView;
      // Assignment casts the lookup result, so a view of another class under this id throws
      // ClassCastException.
      AppCompatImageView ivKelinPhotoSelectorPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorPhotoView == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorAlbumName;
      TextView tvKelinPhotoSelectorAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorAlbumName == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorCount;
      TextView tvKelinPhotoSelectorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorCount == null) {
        break missingId;
      }

      return new HolderKelinPhotoSelectorAlbumBinding((LinearLayout) rootView,
          ivKelinPhotoSelectorAlbumChecker, ivKelinPhotoSelectorPhotoView,
          tvKelinPhotoSelectorAlbumName, tvKelinPhotoSelectorCount);
    }
    // Runs only on a break; the message carries the id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
