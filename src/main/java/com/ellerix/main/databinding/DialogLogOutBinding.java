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
 * Holds the views of the dialog_log_out layout. Each is found once by ID in bind.
 */
public final class DialogLogOutBinding implements u6e5_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private DialogLogOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, so a null result reports that view's ID. Lookups stop at
    // the first missing view.
    missingId: {
      id = ResourceIds.btn_cancel;
      TextView btnCancel = u6e5u6df_2.ۥ(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ResourceIds.btn_confirm;
      TextView btnConfirm = u6e5u6df_2.ۥ(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.line;
      // line is typed as a plain View, so any view class with this ID is accepted.
      View line = u6e5u6df_2.ۥ(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = u6e5u6df_2.ۥ(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed.
      return new DialogLogOutBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, line,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
