/*
 * Gives typed access to the item_immersive_asset layout: a ConstraintLayout root with four plain
 * image views, a ShapeableImageView thumbnail, a ProgressBar and the tvAssetName text view.
 * inflate creates the layout and passes its root to bind. bind resolves all seven children in a
 * fixed order and passes them to the private constructor. The fields are final and set once there,
 * so each binding stays tied to the views of the root it was built from.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImmersiveAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Unlike the other image fields, this one is a ShapeableImageView, and bind casts the found view
   * to that class.
   */
  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAssetName;

  private ItemImmersiveAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivStatusIcon, @NonNull ImageView ivSwitch,
      @NonNull ShapeableImageView ivThumbnail, @NonNull ImageView ivVideoIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAssetName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivStatusIcon = ivStatusIcon;
    this.ivSwitch = ivSwitch;
    this.ivThumbnail = ivThumbnail;
    this.ivVideoIcon = ivVideoIcon;
    this.progressBar = progressBar;
    this.tvAssetName = tvAssetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImmersiveAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImmersiveAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters. A true flag
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_immersive_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImmersiveAssetBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, and each failure breaks out with id still set to
    // that view, so the message names the first missing one. If ivSwitch and tvAssetName are both
    // absent, it reports ivSwitch and never searches the rest.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast unchecked to
      // ConstraintLayout.
      return new ItemImmersiveAssetBinding((ConstraintLayout) rootView, ivDelete, ivStatusIcon,
          ivSwitch, ivThumbnail, ivVideoIcon, progressBar, tvAssetName);
    }
    // getResourceName converts the saved id into its full name, of the form package:id/entry, for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
