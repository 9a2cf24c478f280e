/*
 * Maps the item_video layout onto typed fields: two shapeable images, a material card, a text view
 * and the root layout. bind resolves four descendants in order and aliases lyRoot to the root
 * itself. Both inflate overloads route through bind, so a returned instance always has every field
 * filled.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBottom;

  /**
   * Held as a MaterialCardView; bind casts the IV_FUN lookup to that type.
   */
  @NonNull
  public final MaterialCardView ivFun;

  @NonNull
  public final ShapeableImageView ivFunInter;

  /**
   * The same object as rootView, so lyRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final TextView tvFun;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBottom, @NonNull MaterialCardView ivFun,
      @NonNull ShapeableImageView ivFunInter, @NonNull ConstraintLayout lyRoot,
      @NonNull TextView tvFun) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivFun = ivFun;
    this.ivFunInter = ivFunInter;
    this.lyRoot = lyRoot;
    this.tvFun = tvFun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving attachment to the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ShapeableImageView ivBottom = ViewBindings.findChildViewById(rootView, R.id.IV_BOTTOM);
      if (ivBottom == null) {
        id = R.id.IV_BOTTOM;
        break missingId;
      }

      MaterialCardView ivFun = ViewBindings.findChildViewById(rootView, R.id.IV_FUN);
      if (ivFun == null) {
        id = R.id.IV_FUN;
        break missingId;
      }

      ShapeableImageView ivFunInter = ViewBindings.findChildViewById(rootView, R.id.IV_FUN_INTER);
      if (ivFunInter == null) {
        id = R.id.IV_FUN_INTER;
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot report a missing id. A layout
      // whose top element is not a ConstraintLayout throws ClassCastException here, before TV_FUN
      // is checked.
      ConstraintLayout lyRoot = (ConstraintLayout) rootView;

      TextView tvFun = ViewBindings.findChildViewById(rootView, R.id.TV_FUN);
      if (tvFun == null) {
        id = R.id.TV_FUN;
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, ivBottom, ivFun, ivFunInter, lyRoot,
          tvFun);
    }
    // With IV_FUN_INTER absent, execution jumps here with id equal to R.id.IV_FUN_INTER, and
    // TV_FUN is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
