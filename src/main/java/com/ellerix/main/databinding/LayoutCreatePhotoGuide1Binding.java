/*
 * Wraps a view tree inflated from layout_create_photo_guide1, holding its root ConstraintLayout
 * plus one ImageView and two TextViews as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and builds the binding only if every one is present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class LayoutCreatePhotoGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideLine5;

  @NonNull
  public final TextView tvGuide5;

  @NonNull
  public final TextView tvNext5;

  private LayoutCreatePhotoGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideLine5, @NonNull TextView tvGuide5, @NonNull TextView tvNext5) {
    this.rootView = rootView;
    this.ivGuideLine5 = ivGuideLine5;
    this.tvGuide5 = tvGuide5;
    this.tvNext5 = tvNext5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePhotoGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePhotoGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lends its layout params and the addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_create_photo_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePhotoGuide1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: if tv_guide5
    // is absent, the message names tv_guide5 and tv_next5 is never searched.
    missingId: {
      id = R.id.iv_guide_line5;
      ImageView ivGuideLine5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine5 == null) {
        break missingId;
      }

      id = R.id.tv_guide5;
      TextView tvGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide5 == null) {
        break missingId;
      }

      id = R.id.tv_next5;
      TextView tvNext5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext5 == null) {
        break missingId;
      }

      return new LayoutCreatePhotoGuide1Binding((ConstraintLayout) rootView, ivGuideLine5, tvGuide5,
          tvNext5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
