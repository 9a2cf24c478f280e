/*
 * Binds the dialog_create_fail_tip layout, exposing four child views as final fields; the root and
 * one child, lySub, are both ConstraintLayouts. Inflating goes through bind, which builds the
 * instance only when all four children are found, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogCreateFailTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final ConstraintLayout lySub;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateFailTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLimit, @NonNull ConstraintLayout lySub, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLimit = ivLimit;
    this.lySub = lySub;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than the parent. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_create_fail_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFailTipBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out with its id kept. For example, if ivLimit is found but lySub is
    // absent, id is left as R.id.lySub.
    missingId: {
      id = R.id.ivLimit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.lySub;
      // A view with this id that is not a ConstraintLayout throws ClassCastException instead of
      // the missing-view error.
      ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout.
      return new DialogCreateFailTipBinding((ConstraintLayout) rootView, ivLimit, lySub, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
