/*
 * Holds the views of item_face_template, whose root is a MaterialCardView containing an ImageView
 * with id iv_pic. bind looks that image up, reuses the root card as ltKiss and returns the holder.
 * If iv_pic is absent, bind throws a NullPointerException naming it. Both inflate overloads
 * inflate unattached and then call bind.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemFaceTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * This is the same object that getRoot() returns; it is never looked up by id.
   */
  @NonNull
  public final MaterialCardView ltKiss;

  private ItemFaceTemplateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPic,
      @NonNull MaterialCardView ltKiss) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ltKiss = ltKiss;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_template, parent, false);
    // Attaching is left to this branch because inflate was told not to attach, so parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      MaterialCardView ltKiss = (MaterialCardView) rootView;

      return new ItemFaceTemplateBinding((MaterialCardView) rootView, ivPic, ltKiss);
    }
    // Reached only when iv_pic is not found. getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
