/*
 * Maps the layout_guide4 tree onto final fields: a root ConstraintLayout, two ImageViews and two
 * TextViews. The inflate overloads create the views and delegate to bind. bind locates
 * iv_guide_line4, iv_stroke_line4, tv_guide4 and tv_next in that order and constructs the binding
 * only when all four are found; otherwise it throws a NullPointerException naming the missing one.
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

public final class LayoutGuide4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideLine4;

  @NonNull
  public final ImageView ivStrokeLine4;

  @NonNull
  public final TextView tvGuide4;

  @NonNull
  public final TextView tvNext;

  private LayoutGuide4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideLine4,
      @NonNull ImageView ivStrokeLine4, @NonNull TextView tvGuide4, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivGuideLine4 = ivGuideLine4;
    this.ivStrokeLine4 = ivStrokeLine4;
    this.tvGuide4 = tvGuide4;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the view is added
    // only once, by addView below.
    View root = inflater.inflate(R.layout.layout_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide4Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break carries the failing id out of the
    // block: a missing tv_guide4, for instance, is reported after two successful lookups, and
    // tv_next is left unchecked.
    missingId: {
      id = R.id.iv_guide_line4;
      ImageView ivGuideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine4 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line4;
      ImageView ivStrokeLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine4 == null) {
        break missingId;
      }

      id = R.id.tv_guide4;
      TextView tvGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide4 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root must itself be a ConstraintLayout for
      // this cast to succeed.
      return new LayoutGuide4Binding((ConstraintLayout) rootView, ivGuideLine4, ivStrokeLine4,
          tvGuide4, tvNext);
    }
    // The numeric id is turned into its resource name so the message identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
