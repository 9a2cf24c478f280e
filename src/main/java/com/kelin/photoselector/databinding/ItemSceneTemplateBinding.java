/*
 * Binds the item_scene_template layout: a ConstraintLayout root holding a CardView, two ImageViews
 * and a TextView. Inflating goes through bind, which looks the four children up in a fixed order.
 * It returns a binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemSceneTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cvContainer;

  public final ImageView ivContent;

  public final ImageView ivSelected;

  public final TextView tvName;

  private ItemSceneTemplateBinding(ConstraintLayout rootView,
      CardView cvContainer, ImageView ivContent, ImageView ivSelected,
      TextView tvName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivContent = ivContent;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSceneTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent is joined
    // by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cv_container, iv_content, iv_selected, tv_name. If both iv_content
   * and tv_name are absent, only iv_content is reported, because the block exits at the first
   * null.
   */
  public static ItemSceneTemplateBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemSceneTemplateBinding((ConstraintLayout) rootView, cvContainer, ivContent,
          ivSelected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
