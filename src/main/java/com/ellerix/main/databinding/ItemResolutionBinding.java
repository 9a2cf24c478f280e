/*
 * Holds typed references to the two image views and two text views of the item_resolution layout,
 * so callers avoid repeated id lookups. Both inflate overloads inflate the layout detached and
 * hand the root to bind, which is also the entry point for a root inflated elsewhere. bind
 * resolves ivCoin, ivSelected, tvCoin and tvResolution in that order and stops at the first one
 * absent; the exception then reports that view's resource name. A successful bind requires the
 * root itself to be a ConstraintLayout.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvResolution;

  private ItemResolutionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivSelected, @NonNull TextView tvCoin, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivSelected = ivSelected;
    this.tvCoin = tvCoin;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resolution, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null
    // together with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      return new ItemResolutionBinding((ConstraintLayout) rootView, ivCoin, ivSelected, tvCoin,
          tvResolution);
    }
    // Reached only by a break, so id holds the id whose lookup returned null; for example, if
    // ivCoin and ivSelected resolve but tvCoin does not, the message names tvCoin's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
