/*
 * Inflates or wraps the activity_login layout, whose root is a RelativeLayout, and holds typed
 * references to its sign-in and sign-up inputs, tips, groups, buttons and scroll container. Both
 * inflate overloads funnel into bind, which resolves the children one at a time in a fixed order.
 * It returns a fully populated, immutable instance only when every child is found. Otherwise it
 * stops at the first missing view and throws a NullPointerException naming that ID. Several fields
 * use the app's own view classes, so the layout must declare exactly those classes under these
 * IDs.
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
import com.ellerix.main.view.MaxHeightRecyclerView;
import com.ellerix.main.view.PwdEditText;

import com.ellerix.main.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the ConstraintLayout roots in the other bindings,
   * and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  /**
   * The field is typed as the app's MailBoxEditText; bind's generic lookup inserts a cast, so a
   * plain EditText under this ID would throw ClassCastException while binding.
   */
  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final EditText etNameFirst;

  @NonNull
  public final PwdEditText etPwd;

  @NonNull
  public final PwdEditText etPwdConfirm;

  /**
   * ConstraintLayout Group helpers are Views, so they are found like any other child. Holding both
   * lets code switch between the sign-in and sign-up sets of widgets.
   */
  @NonNull
  public final Group groupSignIn;

  @NonNull
  public final Group groupSignUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconVisitor;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final ConstraintLayout lyGoogle;

  @NonNull
  public final ConstraintLayout lyVisitor;

  /**
   * A MaxHeightRecyclerView from the app's own view package; the layout must declare that class,
   * not a plain RecyclerView, or the typed assignment in bind fails.
   */
  @NonNull
  public final MaxHeightRecyclerView rvForecast;

  /**
   * The NestedScrollView is required like every other field; if it is missing, bind throws even
   * when all the inputs exist.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvFirstnameTip;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvGoogleLogin;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvPolicyTip;

  @NonNull
  public final TextView tvPwdConfirmTip;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvToSignIn;

  @NonNull
  public final TextView tvToSignUp;

  @NonNull
  public final TextView tvVisitorLogin;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private; bind is the only caller, so every field is set from a view that has already passed
   * its null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull MailBoxEditText etEmail, @NonNull EditText etNameFirst, @NonNull PwdEditText etPwd,
      @NonNull PwdEditText etPwdConfirm, @NonNull Group groupSignIn, @NonNull Group groupSignUp,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackTop, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconVisitor, @NonNull ConstraintLayout layTitle,
      @NonNull ConstraintLayout lyGoogle, @NonNull ConstraintLayout lyVisitor,
      @NonNull MaxHeightRecyclerView rvForecast, @NonNull NestedScrollView scroll,
      @NonNull TextView tvEmailTip, @NonNull TextView tvFirstnameTip, @NonNull TextView tvForgotPwd,
      @NonNull TextView tvGoogleLogin, @NonNull TextView tvOr, @NonNull TextView tvPageName,
      @NonNull TextView tvPolicyTip, @NonNull TextView tvPwdConfirmTip, @NonNull TextView tvPwdTip,
      @NonNull TextView tvToSignIn, @NonNull TextView tvToSignUp,
      @NonNull TextView tvVisitorLogin, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etNameFirst = etNameFirst;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.groupSignIn = groupSignIn;
    this.groupSignUp = groupSignUp;
    this.ivBack = ivBack;
    this.ivBackTop = ivBackTop;
    this.ivIcon = ivIcon;
    this.ivIconVisitor = ivIconVisitor;
    this.layTitle = layTitle;
    this.lyGoogle = lyGoogle;
    this.lyVisitor = lyVisitor;
    this.rvForecast = rvForecast;
    this.scroll = scroll;
    this.tvEmailTip = tvEmailTip;
    this.tvFirstnameTip = tvFirstnameTip;
    this.tvForgotPwd = tvForgotPwd;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvOr = tvOr;
    this.tvPageName = tvPageName;
    this.tvPolicyTip = tvPolicyTip;
    this.tvPwdConfirmTip = tvPwdConfirmTip;
    this.tvPwdTip = tvPwdTip;
    this.tvToSignIn = tvToSignIn;
    this.tvToSignUp = tvToSignUp;
    this.tvVisitorLogin = tvVisitorLogin;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent; the caller attaches it,
    // typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Attaching happens
    // below and requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps one exit for every missing view: id is set before each lookup, so on
    // a break it still holds the failing ID. The lookups run in a fixed order, so only the first
    // missing view is reported, and the later ones are never searched.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Example: if btnLogin is found but etEmail is absent, id stays R.id.etEmail at the break,
      // and the thrown message names etEmail even if views further down are also missing.
      id = R.id.etEmail;
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNameFirst;
      EditText etNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (etNameFirst == null) {
        break missingId;
      }

      id = R.id.etPwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdConfirm;
      PwdEditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.groupSignIn;
      // Group inherits from View, so the same child lookup that finds widgets also finds these
      // helpers.
      Group groupSignIn = ViewBindings.findChildViewById(rootView, id);
      if (groupSignIn == null) {
        break missingId;
      }

      id = R.id.groupSignUp;
      Group groupSignUp = ViewBindings.findChildViewById(rootView, id);
      if (groupSignUp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackTop;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconVisitor;
      ImageView ivIconVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVisitor == null) {
        break missingId;
      }

      id = R.id.layTitle;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lyGoogle;
      ConstraintLayout lyGoogle = ViewBindings.findChildViewById(rootView, id);
      if (lyGoogle == null) {
        break missingId;
      }

      id = R.id.lyVisitor;
      ConstraintLayout lyVisitor = ViewBindings.findChildViewById(rootView, id);
      if (lyVisitor == null) {
        break missingId;
      }

      id = R.id.rvForecast;
      // The lookup is generic, so the view's class is checked only when it is assigned to this
      // typed local. A mismatch throws ClassCastException, not the missing-view
      // NullPointerException.
      MaxHeightRecyclerView rvForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tvFirstnameTip;
      TextView tvFirstnameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstnameTip == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvGoogleLogin;
      TextView tvGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLogin == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvPolicyTip;
      TextView tvPolicyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTip == null) {
        break missingId;
      }

      id = R.id.tvPwdConfirmTip;
      TextView tvPwdConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdConfirmTip == null) {
        break missingId;
      }

      id = R.id.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tvToSignIn;
      TextView tvToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvToSignIn == null) {
        break missingId;
      }

      id = R.id.tvToSignUp;
      TextView tvToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvToSignUp == null) {
        break missingId;
      }

      id = R.id.tvVisitorLogin;
      TextView tvVisitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorLogin == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etEmail, etNameFirst,
          etPwd, etPwdConfirm, groupSignIn, groupSignUp, ivBack, ivBackTop, ivIcon, ivIconVisitor,
          layTitle, lyGoogle, lyVisitor, rvForecast, scroll, tvEmailTip, tvFirstnameTip, tvForgotPwd,
          tvGoogleLogin, tvOr, tvPageName, tvPolicyTip, tvPwdConfirmTip, tvPwdTip, tvToSignIn,
          tvToSignUp, tvVisitorLogin, tvWelcome);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
