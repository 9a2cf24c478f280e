/*
 * Binds the order screen's layout to typed view fields so callers reach its views without repeated
 * lookups. inflate builds the hierarchy from R.layout.activity_order, optionally adds it to a
 * parent, and hands the root to bind, which builds the binding only when all six required children
 * are found. bind casts the root to ConstraintLayout, so it must be that layout's top view. Fields
 * are set once in the private constructor and never change.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; callers pass it to setContentView or to a parent
   * rather than any single child.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivEmpty;

  public final ConstraintLayout layEmpty;

  public final RecyclerView recycleView;

  public final TextView tvNote;

  public final TextView tvTitle;

  private ActivityOrderBinding(ConstraintLayout rootView, ImageView ivBack,
      ImageView ivEmpty, ConstraintLayout layEmpty, RecyclerView recycleView,
      TextView tvNote, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.layEmpty = layEmpty;
    this.recycleView = recycleView;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderBinding bind(View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup leaves id holding the view it was looking for and breaks out here, so
    // the single throw below reports that view; the return is reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      ConstraintLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new ActivityOrderBinding((ConstraintLayout) rootView, ivBack, ivEmpty, layEmpty,
          recycleView, tvNote, tvTitle);
    }
    // getResourceName gives the package-qualified name, such as "com.ellerix.main:id/tv_note",
    // which is clearer in the exception message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityOrderBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root; with true, LayoutInflater
    // would return the parent and bind would search the wrong view. The parent is still passed so
    // the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
