/*
 * Binds layout_guide5, keeping its root ConstraintLayout, two ImageViews and two TextViews, where
 * the last TextView is looked up as tv_ok. inflate produces the tree, optionally attaches it, and
 * calls bind. bind resolves the four ids sequentially and returns the binding only if none is
 * missing; otherwise it throws a NullPointerException naming the first id that failed.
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

public final class LayoutGuide5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideLine5;

  @NonNull
  public final ImageView ivStrokeLine5;

  @NonNull
  public final TextView tvGuide5;

  @NonNull
  public final TextView tvOk;

  private LayoutGuide5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideLine5,
      @NonNull ImageView ivStrokeLine5, @NonNull TextView tvGuide5, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivGuideLine5 = ivGuideLine5;
    this.ivStrokeLine5 = ivStrokeLine5;
    this.tvGuide5 = tvGuide5;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide5, parent, false);
    if (attachToParent) {
      // The explicit addView replaces the inflater's own attach, so parent cannot be null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide5Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the throw with id unchanged: if tv_ok is missing, the first
    // three lookups succeed and the message names tv_ok.
    missingId: {
      id = R.id.iv_guide_line5;
      ImageView ivGuideLine5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine5 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line5;
      ImageView ivStrokeLine5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine5 == null) {
        break missingId;
      }

      id = R.id.tv_guide5;
      TextView tvGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide5 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutGuide5Binding((ConstraintLayout) rootView, ivGuideLine5, ivStrokeLine5,
          tvGuide5, tvOk);
    }
    // The resource name lets the exception say which view was absent, instead of giving only a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
