/*
 * Exposes the views of layout_guide3 through final fields: a root ConstraintLayout, two ImageViews
 * and two TextViews. Callers either inflate a fresh tree or pass an existing root to bind. Both
 * paths resolve the children by id in a fixed order and refuse to build a partial binding,
 * throwing instead when any required view is absent.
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

public final class LayoutGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final ImageView ivStrokeLine3;

  @NonNull
  public final TextView tvGuide3;

  @NonNull
  public final TextView tvNext;

  private LayoutGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide3,
      @NonNull ImageView ivStrokeLine3, @NonNull TextView tvGuide3, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivGuide3 = ivGuide3;
    this.ivStrokeLine3 = ivStrokeLine3;
    this.tvGuide3 = tvGuide3;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent is honoured by the explicit addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide3Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports that view: with iv_stroke_line3 missing,
    // the later two ids are skipped and the exception names iv_stroke_line3.
    missingId: {
      id = R.id.iv_guide3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line3;
      ImageView ivStrokeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine3 == null) {
        break missingId;
      }

      id = R.id.tv_guide3;
      TextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all four lookups have succeeded.
      return new LayoutGuide3Binding((ConstraintLayout) rootView, ivGuide3, ivStrokeLine3, tvGuide3,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
