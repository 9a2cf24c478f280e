/*
 * Binds item_home, a ConstraintLayout root with an ImageView (iv_pic) and a MaterialCardView
 * (lt_fun). bind finds iv_pic first, then lt_fun, and leaves at the first miss so the
 * NullPointerException names it. Both inflate overloads end in bind after optionally adding the
 * root to parent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Unlike ltKiss in the face template, this card is a child found by lt_fun, not the root.
   */
  @NonNull
  public final MaterialCardView ltFun;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull MaterialCardView ltFun) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ltFun = ltFun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. Attaching waits for the check below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.lt_fun;
      // This lookup is typed: if the view with id lt_fun is not a MaterialCardView, the assignment
      // throws ClassCastException instead of breaking out.
      MaterialCardView ltFun = ViewBindings.findChildViewById(rootView, id);
      if (ltFun == null) {
        break missingId;
      }

      return new ItemHomeBinding((ConstraintLayout) rootView, ivPic, ltFun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
