/*
 * Turns the dialog_request_notification layout into an object holding typed references to its root
 * and five child views. Both inflate overloads build the view tree and pass it to bind. bind finds
 * every required child and creates the instance only when none is missing, so a returned binding
 * never holds a null field.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRequestNotificationBinding implements ViewBinding {
  /**
   * Private, with getRoot as its accessor; getRoot narrows the return type so callers get a
   * ConstraintLayout without casting.
   */
  private final ConstraintLayout rootView;

  public final TextView btnCancel;

  public final TextView btnConfirm;

  public final View line;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private DialogRequestNotificationBinding(ConstraintLayout rootView,
      TextView btnCancel, TextView btnConfirm, View line,
      TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRequestNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRequestNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens in the next step, and attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_request_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRequestNotificationBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Example: if tv_desc is absent, btn_cancel, btn_confirm and line are found first, the break
    // leaves id at R.id.tv_desc, and the thrown message names that id.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRequestNotificationBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, line, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
