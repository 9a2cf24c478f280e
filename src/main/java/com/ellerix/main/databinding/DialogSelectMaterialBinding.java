/*
 * Turns the dialog_select_material layout, whose root is a LinearLayout, into an object holding
 * typed references to the root and three child views. inflate builds the tree and defers to bind,
 * which requires all three children and otherwise throws before any instance exists.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectMaterialBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rvMaterials;

  public final TextView tvTitle;

  private DialogSelectMaterialBinding(LinearLayout rootView, ImageView ivClose,
      RecyclerView rvMaterials, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMaterials = rvMaterials;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSelectMaterialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout
    // parameters, and the root is added afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectMaterialBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Lookups run in the order iv_close, rv_materials, tv_title, so if both rv_materials and
    // tv_title were absent the message would name only rv_materials.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_materials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is some other
      // ViewGroup.
      return new DialogSelectMaterialBinding((LinearLayout) rootView, ivClose, rvMaterials, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
