/*
 * Binds pop_dance_model, whose ConstraintLayout root holds an ImageView, a CardView and a
 * RecyclerView. lyModel is the root itself rather than a child, so it and getRoot() refer to one
 * view. inflate creates the tree and calls bind. bind resolves iv_triangle, then ly_card_view,
 * then rv_model, and returns the holder on success or throws with the name of the first absent id.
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

public final class PopDanceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final CardView lyCardView;

  /**
   * Set from the root in bind, never from a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout lyModel;

  @NonNull
  public final RecyclerView rvModel;

  private PopDanceModelBinding(@NonNull ConstraintLayout rootView,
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
  public static PopDanceModelBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than searched, so this step cannot trigger the missing-view
      // exception; only a root that is not a ConstraintLayout fails, with ClassCastException.
      ConstraintLayout lyModel = (ConstraintLayout) rootView;

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      // If the list is absent, id holds R.id.rv_model here and that name goes into the exception
      // message.
      if (rvModel == null) {
        break missingId;
      }

      return new PopDanceModelBinding((ConstraintLayout) rootView, ivTriangle, lyCardView, lyModel,
          rvModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopDanceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDanceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.pop_dance_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
