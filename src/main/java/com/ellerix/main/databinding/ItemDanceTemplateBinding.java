/*
 * Wraps one inflated item_dance_template layout and keeps direct references to its views, so
 * callers need no repeated id lookups. Both inflate overloads end in bind. bind resolves each
 * required child by id in a fixed order and then builds the immutable holder. getRoot hands back
 * the outer ConstraintLayout, and a missing child ends binding with a NullPointerException that
 * carries that id's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

public final class ItemDanceTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final ImageView ivSelected;

  /**
   * lyHeader is not a child view: bind assigns the root itself here, so lyHeader and getRoot() are
   * one object.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final TextView tvDanceName;

  private ItemDanceTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivContent, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout lyHeader, @NonNull TextView tvDanceName) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivSelected = ivSelected;
    this.lyHeader = lyHeader;
    this.tvDanceName = tvDanceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. parent only supplies layout
    // params, and the addView below does the attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_dance_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // There is no lookup for lyHeader because the root is cast and reused. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      id = R.id.tv_dance_name;
      TextView tvDanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDanceName == null) {
        break missingId;
      }

      return new ItemDanceTemplateBinding((ConstraintLayout) rootView, ivContent, ivSelected,
          lyHeader, tvDanceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
