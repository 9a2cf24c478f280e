/*
 * Binds layout_guide6, a ConstraintLayout root with one ImageView and one TextView. Both inflate
 * overloads end in bind. bind finds iv_slide and then tv_guide, and either builds the binding or
 * throws a NullPointerException naming whichever id it could not find first.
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

public final class LayoutGuide6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final TextView tvGuide;

  private LayoutGuide6Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSlide,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call rather than to the inflater, which means a null parent
    // with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.layout_guide6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide6Binding bind(@NonNull View rootView) {
    int id;
    // If iv_slide is missing, the break happens before tv_guide is searched, so the message always
    // names the earlier of two missing ids.
    missingId: {
      id = R.id.iv_slide;
      ImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new LayoutGuide6Binding((ConstraintLayout) rootView, ivSlide, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
