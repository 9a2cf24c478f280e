/*
 * Binds a video thumbnail item: a ConstraintLayout root with three ShapeBlurView overlays, a
 * more-actions icon, a rounded preview image and duration and size text views. The inflate
 * overloads create the item_my_video tree and delegate to bind. bind resolves seven children by ID
 * in a fixed order and takes the eighth reference, lay, from the root itself. It then either
 * returns the complete holder or throws, naming the first child it could not find.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.center.blurview.ShapeBlurView;

public final class ItemMyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ShapeBlurView blurview2;

  @NonNull
  public final ShapeBlurView blurview3;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  private ItemMyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ShapeBlurView blurview2,
      @NonNull ShapeBlurView blurview3, @NonNull ImageView ivMore,
      @NonNull RoundedImageView ivPic, @NonNull ConstraintLayout lay,
      @NonNull TextView tvDuration, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.blurview2 = blurview2;
    this.blurview3 = blurview3;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.lay = lay;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView happens separately when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block past the constructor to the error, and id names
    // the view that failed.
    missingId: {
      id = R.id.blurview;
      // All three blur views are required, and their order decides which one is reported when
      // several are missing.
      ShapeBlurView blurview = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.blurview2;
      ShapeBlurView blurview2 = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurview2 == null) {
        break missingId;
      }

      id = R.id.blurview3;
      ShapeBlurView blurview3 = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurview3 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // lay is not looked up by ID; it is the root cast again, so lay and getRoot return the same
      // ConstraintLayout, and the lookup helper searches only the root's descendants.
      ConstraintLayout lay = (ConstraintLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemMyVideoBinding((ConstraintLayout) rootView, blurview, blurview2, blurview3,
          ivMore, ivPic, lay, tvDuration, tvSize);
    }
    // For example, if only tvSize is missing, all seven earlier steps pass and the message names
    // tvSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
