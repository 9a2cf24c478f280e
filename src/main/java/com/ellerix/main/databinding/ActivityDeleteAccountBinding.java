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

import res.ResourceIds;
import res.LayoutIds;

import binding.BindingContract;
import binding.ViewFinder;

/**
 * Binding for the deleteAccount layout. All eight child views are required, and the private
 * constructor is only reached once bind has found each of them, so every field is non-null.
 */
public final class ActivityDeleteAccountBinding implements BindingContract {
  @NonNull
  private final ConstraintLayout rootView;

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
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, which keeps bind working on the
    // layout root itself.
    View root = inflater.inflate(LayoutIds.deleteAccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout, or the cast before construction
   * fails.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves it on the first missing view.
    // Views checked after that one are skipped, so only one missing view is reported per call.
    missingId: {
      id = ResourceIds.btSend;
      VerifyCodeButton btSend = ViewFinder.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = ResourceIds.etCode;
      EditText etCode = ViewFinder.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ResourceIds.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirmTip1;
      TextView tvConfirmTip1 = ViewFinder.findChildViewById(rootView, id);
      if (tvConfirmTip1 == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirmTip2;
      TextView tvConfirmTip2 = ViewFinder.findChildViewById(rootView, id);
      if (tvConfirmTip2 == null) {
        break missingId;
      }

      id = ResourceIds.tvDelete;
      TextView tvDelete = ViewFinder.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ResourceIds.tvSendCodeTip;
      TextView tvSendCodeTip = ViewFinder.findChildViewById(rootView, id);
      if (tvSendCodeTip == null) {
        break missingId;
      }

      id = ResourceIds.tvTip;
      TextView tvTip = ViewFinder.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, btSend, etCode, ivBack,
          tvConfirmTip1, tvConfirmTip2, tvDelete, tvSendCodeTip, tvTip);
    }
    // The exception text carries the id's package:type/entry name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
