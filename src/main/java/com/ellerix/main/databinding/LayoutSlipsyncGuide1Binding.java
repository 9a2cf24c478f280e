/*
 * Ties the views of layout_slipsync_guide1 to typed fields. inflate builds the view tree and hands
 * it to bind, which finds two ImageViews and a TextView under a ConstraintLayout root and stores
 * them in one holder with final fields. Callers then read the public fields and attach getRoot()
 * where the screen needs it.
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

public final class LayoutSlipsyncGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideLine;

  @NonNull
  public final ImageView ivStrokeLine1;

  @NonNull
  public final TextView tvGuide2;

  private LayoutSlipsyncGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideLine, @NonNull ImageView ivStrokeLine1,
      @NonNull TextView tvGuide2) {
    this.rootView = rootView;
    this.ivGuideLine = ivGuideLine;
    this.ivStrokeLine1 = ivStrokeLine1;
    this.tvGuide2 = tvGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlipsyncGuide1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // Leaving this block with break skips the return, and id still holds the lookup that failed.
    // For example, if iv_stroke_line1 is absent, id is R.id.iv_stroke_line1 and its name goes into
    // the message.
    missingId: {
      id = R.id.iv_guide_line;
      ImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line1;
      ImageView ivStrokeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine1 == null) {
        break missingId;
      }

      id = R.id.tv_guide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSlipsyncGuide1Binding((ConstraintLayout) rootView, ivGuideLine,
          ivStrokeLine1, tvGuide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSlipsyncGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlipsyncGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater size the root from the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.layout_slipsync_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
