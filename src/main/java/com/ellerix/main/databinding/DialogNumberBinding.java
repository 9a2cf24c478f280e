/*
 * Binds the dialog_number layout: a close ImageView, a RecyclerView, a TextView and a CardView
 * under a ConstraintLayout root. Both inflate overloads create the view tree and pass its root to
 * bind. bind resolves ivClose, rvResolution, tvResolution and vLine in that order. It constructs
 * the binding only after all four are found and otherwise throws, naming the first absent id. The
 * public fields are final, so the binding always refers to the same views.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Exposed without an adapter or layout manager; setting those is up to the caller.
   */
  @NonNull
  public final RecyclerView rvResolution;

  @NonNull
  public final TextView tvResolution;

  /**
   * Typed as CardView, so the layout's vLine must be a CardView or a subclass.
   */
  @NonNull
  public final CardView vLine;

  /**
   * Reachable only from bind, so none of these arguments is ever null.
   */
  private DialogNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvResolution, @NonNull TextView tvResolution, @NonNull CardView vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvResolution = rvResolution;
    this.tvResolution = tvResolution;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvResolution;
      // A view with id rvResolution that is not a RecyclerView throws ClassCastException here
      // rather than the missing-view error.
      RecyclerView rvResolution = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.vLine;
      CardView vLine = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogNumberBinding((ConstraintLayout) rootView, ivClose, rvResolution,
          tvResolution, vLine);
    }
    // id is the last value assigned before the break, e.g. R.id.vLine if only vLine is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
