/*
 * Binds the dialog_video_limit layout, whose root is a ConstraintLayout, to an image, a nested
 * ConstraintLayout and four text views. inflate produces the tree and passes it to bind, which
 * finds the six children in a fixed order and hands them to the private constructor. A missing
 * child ends in an exception naming its id, so no instance is ever built with a gap.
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

public final class DialogVideoLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final ConstraintLayout lySub;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so the fields hold no nulls.
   */
  private DialogVideoLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLimit,
      @NonNull ConstraintLayout lySub, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLimit = ivLimit;
    this.lySub = lySub;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; adding it to a container or dialog is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent supplies layout params only, and addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoLimitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups go in field order and stop at the first miss; with iv_limit and tv_ok both absent,
    // only iv_limit is reported.
    missingId: {
      id = R.id.iv_limit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.lySub;
      ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree rooted in another class throws
      // ClassCastException here once all six children were found.
      return new DialogVideoLimitBinding((ConstraintLayout) rootView, ivLimit, lySub, tvDesc1,
          tvDesc2, tvOk, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name, so a missing lySub yields a message
    // ending in id/lySub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
