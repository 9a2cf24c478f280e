/*
 * Gives typed access to the item_image_style layout: a ConstraintLayout root with the ivStyle
 * image view, the ltFun MaterialCardView and the tvStyle text view. inflate creates the layout and
 * passes its root to bind. bind looks these up in that order and builds the binding only when all
 * three are found.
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

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStyle;

  /**
   * Typed as MaterialCardView, so the layout element with this id must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final MaterialCardView ltFun;

  @NonNull
  public final TextView tvStyle;

  private ItemImageStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStyle,
      @NonNull MaterialCardView ltFun, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.ltFun = ltFun;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. With ltFun and tvStyle both absent,
    // the exception names ltFun, since id still holds it at the break.
    missingId: {
      id = R.id.ivStyle;
      ImageView ivStyle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ltFun;
      MaterialCardView ltFun = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ltFun == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout raises
      // ClassCastException here.
      return new ItemImageStyleBinding((ConstraintLayout) rootView, ivStyle, ltFun, tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
