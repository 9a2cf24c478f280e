/*
 * Binds the item_template_grid layout to typed fields: a ShapeableImageView, a text view and the
 * ConstraintLayout root, which is exposed both through getRoot and as llLay. The inflate overloads
 * inflate the layout detached, optionally add it to parent, and delegate to bind, which can also
 * be used on a root inflated elsewhere. bind takes llLay from the root, then looks up
 * templateImageView and tvTempName in order, and throws with the resource name of the first
 * missing id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTemplateGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llLay;

  @NonNull
  public final ShapeableImageView templateImageView;

  @NonNull
  public final TextView tvTempName;

  private ItemTemplateGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llLay, @NonNull ShapeableImageView templateImageView,
      @NonNull TextView tvTempName) {
    this.rootView = rootView;
    this.llLay = llLay;
    this.templateImageView = templateImageView;
    this.tvTempName = tvTempName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateGridBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before id is first assigned; no break can occur until id is set on the next step, so
      // the throw below always has an id to name. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout llLay = (ConstraintLayout) rootView;

      id = R.id.templateImageView;
      ShapeableImageView templateImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (templateImageView == null) {
        break missingId;
      }

      id = R.id.tvTempName;
      TextView tvTempName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempName == null) {
        break missingId;
      }

      return new ItemTemplateGridBinding((ConstraintLayout) rootView, llLay, templateImageView,
          tvTempName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
