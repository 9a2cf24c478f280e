/*
 * Turns the dialog_send_email_success layout into an object holding typed references to its root
 * and two text views, tv_ok and tv_title. inflate builds the tree, and bind fills both fields,
 * throwing if either is absent.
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

public final class DialogSendEmailSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvOk;

  public final TextView tvTitle;

  private DialogSendEmailSuccessBinding(ConstraintLayout rootView,
      TextView tvOk, TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSendEmailSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSendEmailSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so when attachToParent is true the root is
    // added exactly once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_send_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSendEmailSuccessBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // If only tv_title is absent, tv_ok is found, id advances to R.id.tv_title, and the exception
    // names tv_title's resource.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogSendEmailSuccessBinding((ConstraintLayout) rootView, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
