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

import resources.LayoutIds;
import app.resources.ResourceIds;

import u6e6u6e2u6e4.u6e5_2;
import u6e6u6e2u6e4.u6e5u6df_2;

/**
 * Holds the views of the dialog_mode layout. Each is found once by ID in bind.
 */
public final class DialogModeBinding implements u6e5_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final TextView tvMode;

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
    // With no parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up. The first null result ends the block, and that ID is
    // named in the exception.
    missingId: {
      id = ResourceIds.iv_close;
      ImageView ivClose = u6e5u6df_2.ۥ(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.rv_mode;
      RecyclerView rvMode = u6e5u6df_2.ۥ(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = ResourceIds.tv_mode;
      TextView tvMode = u6e5u6df_2.ۥ(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = ResourceIds.v_line;
      // vLine is held as a CardView, so the view with this ID must be one, despite the name.
      CardView vLine = u6e5u6df_2.ۥ(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed.
      return new DialogModeBinding((ConstraintLayout) rootView, ivClose, rvMode, tvMode, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
