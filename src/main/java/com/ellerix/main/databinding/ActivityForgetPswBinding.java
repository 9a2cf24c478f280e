/*
 * Binds the activity_forget_psw layout, whose root is a RelativeLayout, and exposes seventeen
 * children as public final fields. These include custom VerifyCodeButton, MailBoxEditText and
 * PwdEditText widgets, a plain EditText, a ConstraintLayout Group, a ConstraintLayout, a
 * NestedScrollView, image views and text views. The inflate overloads build the tree and delegate
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the children
 * one at a time and stops at the first missing ID, so a constructed binding always has every field
 * set.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.MailBoxEditText;
import com.ellerix.main.view.PwdEditText;
import com.ellerix.main.view.VerifyCodeButton;

import com.ellerix.main.R;

public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root, and returned with that type by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeButton btSend;

  @NonNull
  public final TextView btnSub;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final PwdEditText etPwd;

  @NonNull
  public final PwdEditText etPwdConfirm;

  /**
   * Group extends View, so findChildViewById can return it like any other child. It is still
   * required: if group_sign_up is absent from the layout, bind throws.
   */
  @NonNull
  public final Group groupSignUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvPwdConfirmTip;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvToLogin;

  /**
   * Private, with eighteen view arguments in the same order as the field declarations; bind is its
   * only caller.
   */
  private ActivityForgetPswBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeButton btSend, @NonNull TextView btnSub, @NonNull EditText etCode,
      @NonNull MailBoxEditText etEmail, @NonNull PwdEditText etPwd,
      @NonNull PwdEditText etPwdConfirm, @NonNull Group groupSignUp, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackTop, @NonNull ConstraintLayout layTitle,
      @NonNull NestedScrollView scroll, @NonNull TextView tvCodeTip, @NonNull TextView tvEmailTip,
      @NonNull TextView tvPageName, @NonNull TextView tvPwdConfirmTip, @NonNull TextView tvPwdTip,
      @NonNull TextView tvToLogin) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.btnSub = btnSub;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.groupSignUp = groupSignUp;
    this.ivBack = ivBack;
    this.ivBackTop = ivBackTop;
    this.layTitle = layTitle;
    this.scroll = scroll;
    this.tvCodeTip = tvCodeTip;
    this.tvEmailTip = tvEmailTip;
    this.tvPageName = tvPageName;
    this.tvPwdConfirmTip = tvPwdConfirmTip;
    this.tvPwdTip = tvPwdTip;
    this.tvToLogin = tvToLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the new root. Because attachToRoot is false,
    // the returned view is the RelativeLayout root and not parent.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.bt_send;
      // VerifyCodeButton is assigned from a generic lookup, so a view of another class with ID
      // bt_send throws ClassCastException here rather than the missing-view exception.
      VerifyCodeButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      PwdEditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.group_sign_up;
      Group groupSignUp = ViewBindings.findChildViewById(rootView, id);
      if (groupSignUp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.lay_title;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_confirm_tip;
      TextView tvPwdConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      // Arguments follow constructor order. etPwd and etPwdConfirm share a type, as do the many
      // TextView tips, so swapping two of them would compile and silently bind a field to the
      // wrong view. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityForgetPswBinding((RelativeLayout) rootView, btSend, btnSub, etCode,
          etEmail, etPwd, etPwdConfirm, groupSignUp, ivBack, ivBackTop, layTitle, scroll, tvCodeTip,
          tvEmailTip, tvPageName, tvPwdConfirmTip, tvPwdTip, tvToLogin);
    }
    // With seventeen lookups, id pinpoints which one failed. If every view through tv_page_name
    // exists but tv_pwd_confirm_tip does not, id is R.id.tv_pwd_confirm_tip here, and tv_pwd_tip
    // and tv_to_login were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
