/*
 * Inflates or wraps the dialog_dissubscibe_send_code layout and gives typed access to eight of its
 * children: a VerifyCodeButton, an EditText, an image view and five text views. Both inflate
 * methods hand the inflated root to bind. bind finds each child by ID in a set order and builds
 * the binding only when all eight are present. The first missing ID is reported in a
 * NullPointerException, and the root must be a ConstraintLayout.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.VerifyCodeButton;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDissubscibeSendCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeButton btSend;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCodeNote;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTip;

  private DialogDissubscibeSendCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeButton btSend, @NonNull EditText etCode, @NonNull ImageView ivClose,
      @NonNull TextView tvCancel, @NonNull TextView tvCodeNote, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvSkuName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvCodeNote = tvCodeNote;
    this.tvCodeTitle = tvCodeTitle;
    this.tvSkuName = tvSkuName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDissubscibeSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so the caller must place the
    // returned root itself, typically as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDissubscibeSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added to the parent below only
    // when requested, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_dissubscibe_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDissubscibeSendCodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup result is cast to the declared variable type. A view with ID bt_send that is not
    // a VerifyCodeButton, or an et_code that is not an EditText, therefore throws
    // ClassCastException rather than the missing-view exception.
    missingId: {
      id = R.id.bt_send;
      VerifyCodeButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // From here on each check follows the same pattern: set id, look it up, and break if it is
      // null. If tv_sku_name is the only absent view, the message names tv_sku_name.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code_note;
      TextView tvCodeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeNote == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All eight children are found at this point. A root that is not a ConstraintLayout still
      // fails this cast with ClassCastException.
      return new DialogDissubscibeSendCodeBinding((ConstraintLayout) rootView, btSend, etCode, ivClose, tvCancel, tvCodeNote, tvCodeTitle, tvSkuName, tvTip);
    }
    // Runs only after a break, with id set to the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
