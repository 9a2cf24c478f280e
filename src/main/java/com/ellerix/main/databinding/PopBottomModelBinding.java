/*
 * Binds pop_bottom_model: a ConstraintLayout root with a triangle ImageView, a CardView and a
 * RecyclerView. The root itself doubles as lyModel, so lyModel and getRoot() return the same view.
 * inflate builds the tree and passes it to bind, which checks iv_triangle, ly_card_view and
 * rv_model in that order and returns the holder or throws, naming the first missing one.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class PopBottomModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final CardView lyCardView;

  @NonNull
  public final ConstraintLayout lyModel;

  @NonNull
  public final RecyclerView rvModel;

  private PopBottomModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull CardView lyCardView,
      @NonNull ConstraintLayout lyModel, @NonNull RecyclerView rvModel) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.lyCardView = lyCardView;
    this.lyModel = lyModel;
    this.rvModel = rvModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomModelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ly_card_view;
      CardView lyCardView = ViewBindings.findChildViewById(rootView, id);
      if (lyCardView == null) {
        break missingId;
      }

      // No lookup happens for lyModel, so id keeps R.id.ly_card_view until the next assignment,
      // and this step has no failure path beyond the cast.
      ConstraintLayout lyModel = (ConstraintLayout) rootView;

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView and lyModel are passed as the same
      // object.
      return new PopBottomModelBinding((ConstraintLayout) rootView, ivTriangle, lyCardView, lyModel,
          rvModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopBottomModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching, when requested, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_bottom_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
