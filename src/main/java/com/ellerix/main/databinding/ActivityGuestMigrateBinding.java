/*
 * Binds the activity_guest_migrate layout: a ConstraintLayout root with a MailBoxEditText, a
 * PwdEditText, an ImageView and three TextViews. Either inflate overload creates the tree and
 * passes it to bind. bind finds all six children by ID and constructs the object, or throws if any
 * of them is absent.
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

import com.ellerix.main.view.MailBoxEditText;
import com.ellerix.main.view.PwdEditText;

import com.ellerix.main.R;

public final class ActivityGuestMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final PwdEditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvPwdTip;

  private ActivityGuestMigrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MailBoxEditText etEmail, @NonNull PwdEditText etPwd, @NonNull ImageView ivBack,
      @NonNull TextView tvBind, @NonNull TextView tvEmailTip, @NonNull TextView tvPwdTip) {
    // Fields are final and set only here, so the references never change after bind returns.
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.tvBind = tvBind;
    this.tvEmailTip = tvEmailTip;
    this.tvPwdTip = tvPwdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the root has no layout params from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root. Attaching, when
    // requested, is done separately by addView on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestMigrateBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.et_email;
      // The generic lookup casts on assignment, so a view of a class other than MailBoxEditText
      // under et_email throws ClassCastException instead of the missing-view error.
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      return new ActivityGuestMigrateBinding((ConstraintLayout) rootView, etEmail, etPwd, ivBack,
          tvBind, tvEmailTip, tvPwdTip);
    }
    // Reached only through a break. For example, if et_email and et_pwd exist but iv_back does
    // not, id is R.id.iv_back and the NullPointerException message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
