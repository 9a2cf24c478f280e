package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import app.resources.ResourceIds;

import u6e6u6e2u6e4.u6e5_2;
import u6e6u6e2u6e4.u6e5u6df_2;

/**
 * View holder for the image number item; a single required TextView under a ConstraintLayout root.
 */
public final class ItemImageNumberBinding implements u6e5_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumber;

  private ItemImageNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only sets layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.itemImageNumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageNumberBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup yields null, control leaves the block and the message names tvNumber's
    // resource.
    missingId: {
      id = ResourceIds.tvNumber;
      TextView tvNumber = (TextView) u6e5u6df_2.ۥ(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemImageNumberBinding((ConstraintLayout) rootView, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
