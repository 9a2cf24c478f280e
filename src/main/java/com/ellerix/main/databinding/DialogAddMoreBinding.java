/*
 * Wraps the dialog_add_more layout, exposing an ImageView, a RecyclerView and a TextView alongside
 * the ConstraintLayout root. inflate creates the view tree and delegates to bind. bind checks that
 * the three children exist, in order, before constructing the holder, whose fields never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This class sets no adapter or layout manager on the list, so the caller must do so before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvBuy;

  private DialogAddMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycleView, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycleView = recycleView;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout root, with layout params
    // taken from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // findChildViewById has a generic return that is cast to the RecyclerView type of this
      // variable. A view of another type under this id would throw ClassCastException.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new DialogAddMoreBinding((ConstraintLayout) rootView, ivClose, recycleView, tvBuy);
    }
    // If, say, tvBuy alone is missing, id still holds R.id.tvBuy at this point, and that name goes
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
