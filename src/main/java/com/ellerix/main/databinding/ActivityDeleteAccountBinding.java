/*
 * Binds the activity_delete_account layout's views, including the app's VerifyCodeButton and an
 * EditText, to typed fields. The inflate overloads load the layout and pass its root to bind. bind
 * checks eight ids in a fixed order and returns a binding only when every view exists; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.VerifyCodeButton;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's VerifyCodeButton, so the view under R.id.btSend must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final VerifyCodeButton btSend;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirmTip1;

  @NonNull
  public final TextView tvConfirmTip2;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSendCodeTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and has already checked each view for null.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeButton btSend, @NonNull EditText etCode, @NonNull ImageView ivBack,
      @NonNull TextView tvConfirmTip1, @NonNull TextView tvConfirmTip2,
      @NonNull TextView tvDelete, @NonNull TextView tvSendCodeTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvConfirmTip1 = tvConfirmTip1;
    this.tvConfirmTip2 = tvConfirmTip2;
    this.tvDelete = tvDelete;
    this.tvSendCodeTip = tvSendCodeTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters while still returning
    // the layout root.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves it naming the absent view. If
    // etCode is missing, only btSend has been checked and the remaining six are skipped.
    missingId: {
      id = R.id.btSend;
      VerifyCodeButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvConfirmTip1;
      TextView tvConfirmTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip1 == null) {
        break missingId;
      }

      id = R.id.tvConfirmTip2;
      TextView tvConfirmTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip2 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSendCodeTip;
      TextView tvSendCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The supplied root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, btSend, etCode, ivBack,
          tvConfirmTip1, tvConfirmTip2, tvDelete, tvSendCodeTip, tvTip);
    }
    // Converts the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
