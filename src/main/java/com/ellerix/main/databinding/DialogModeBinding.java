/*
 * Binds the dialog_mode layout, exposing a close image, a RecyclerView, a text view and a CardView
 * under a ConstraintLayout root. Both inflate overloads feed the inflated root to bind, which
 * checks each id in order and only then builds the binding. A returned instance therefore has all
 * four views non-null.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final TextView tvMode;

  /**
   * Typed as CardView, so the view under v_line must be a CardView or a subclass.
   */
  @NonNull
  public final CardView vLine;

  private DialogModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMode, @NonNull TextView tvMode, @NonNull CardView vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMode = rvMode;
    this.tvMode = tvMode;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with the failing id. For
    // example, a missing rv_mode is reported even if tv_mode and v_line are also absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_mode;
      // findChildViewById is generic, so the class check happens at this assignment. A view of
      // another class under rv_mode throws ClassCastException here rather than the missing-id
      // exception.
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.v_line;
      CardView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogModeBinding((ConstraintLayout) rootView, ivClose, rvMode, tvMode, vLine);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
