/*
 * Binds layout_guide_slide, looking up the same two ids, iv_slide and tv_guide, that the
 * layout_guide6 binding uses, but in a different layout resource. The inflate overloads create the
 * tree and pass it to bind. bind constructs the binding only when both views are present and
 * otherwise throws, naming the missing id.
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

public final class LayoutGuideSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final TextView tvGuide;

  private LayoutGuideSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSlide,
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
  public static LayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached, and its own layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when requested, is done by addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSlideBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still names the view that failed, and
    // the throw below reports it.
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

      return new LayoutGuideSlideBinding((ConstraintLayout) rootView, ivSlide, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
