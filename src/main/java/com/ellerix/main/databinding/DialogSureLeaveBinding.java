/*
 * Turns the dialog_sure_leave layout into an object holding typed references to its root and three
 * text views. Either inflate overload creates the tree and passes it to bind, which requires
 * tv_cancel, tv_text and tv_yes and throws on the first one absent.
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

public final class DialogSureLeaveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvText;

  public final TextView tvYes;

  /**
   * tvCancel, tvText and tvYes share a type, so argument order here matters and must match the
   * call in bind.
   */
  private DialogSureLeaveBinding(ConstraintLayout rootView, TextView tvCancel,
      TextView tvText, TextView tvYes) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvText = tvText;
    this.tvYes = tvYes;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSureLeaveBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static DialogSureLeaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sure_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSureLeaveBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // If tv_text and tv_yes were both absent, tv_cancel is found, the block exits at tv_text, and
    // only that id is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogSureLeaveBinding((ConstraintLayout) rootView, tvCancel, tvText, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
