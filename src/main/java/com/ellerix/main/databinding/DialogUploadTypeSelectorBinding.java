/*
 * Binds the dialog_upload_type_selector layout, whose root is a LinearLayout, to eight typed
 * fields: three images, two ConstraintLayout containers and three text views. inflate builds the
 * tree and forwards it to bind. bind resolves each child and passes them, together with the cast
 * root, to the private constructor. The fields are public and final, so callers read the views
 * directly but cannot replace them after binding.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot without
 * knowing this class.
 */
public final class DialogUploadTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUploadClose;

  @NonNull
  public final ImageView ivUploadImageIcon;

  @NonNull
  public final ImageView ivUploadVideoIcon;

  /**
   * Typed ConstraintLayout, like tvUploadVideo; bind assigns the view found under this id to that
   * class, so a different widget under the same id fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvUploadImage;

  @NonNull
  public final TextView tvUploadImageText;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final ConstraintLayout tvUploadVideo;

  @NonNull
  public final TextView tvUploadVideoText;

  /**
   * Takes the views already found by bind; nothing here checks them, so the non-null promise rests
   * on bind.
   */
  private DialogUploadTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUploadClose, @NonNull ImageView ivUploadImageIcon,
      @NonNull ImageView ivUploadVideoIcon, @NonNull ConstraintLayout tvUploadImage,
      @NonNull TextView tvUploadImageText, @NonNull TextView tvUploadTitle,
      @NonNull ConstraintLayout tvUploadVideo, @NonNull TextView tvUploadVideoText) {
    this.rootView = rootView;
    this.ivUploadClose = ivUploadClose;
    this.ivUploadImageIcon = ivUploadImageIcon;
    this.ivUploadVideoIcon = ivUploadVideoIcon;
    this.tvUploadImage = tvUploadImage;
    this.tvUploadImageText = tvUploadImageText;
    this.tvUploadTitle = tvUploadTitle;
    this.tvUploadVideo = tvUploadVideo;
    this.tvUploadVideoText = tvUploadVideoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the caller must add getRoot to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching happens once,
    // below. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadTypeSelectorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // All eight lookups must succeed before construction; a missing view reports only the first
    // failing id in this order, so a missing iv_upload_close hides any later gaps.
    missingId: {
      id = R.id.iv_upload_close;
      ImageView ivUploadClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadClose == null) {
        break missingId;
      }

      id = R.id.iv_upload_image_icon;
      ImageView ivUploadImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_video_icon;
      ImageView ivUploadVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_upload_image;
      ConstraintLayout tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      id = R.id.tv_upload_image_text;
      TextView tvUploadImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImageText == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_video;
      ConstraintLayout tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_upload_video_text;
      TextView tvUploadVideoText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideoText == null) {
        break missingId;
      }

      // The root is cast, not looked up; passing a tree rooted in some other ViewGroup throws
      // ClassCastException here, after every child lookup passed.
      return new DialogUploadTypeSelectorBinding((LinearLayout) rootView, ivUploadClose,
          ivUploadImageIcon, ivUploadVideoIcon, tvUploadImage, tvUploadImageText, tvUploadTitle,
          tvUploadVideo, tvUploadVideoText);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into its package:type/entry name, for example one ending in id/tv_upload_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
