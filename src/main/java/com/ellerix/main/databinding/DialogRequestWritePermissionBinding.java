/*
 * Gives typed access to the views of the dialog_request_write_permission layout, a FrameLayout
 * with two buttons and two text views. Both inflate overloads end in bind, which finds the
 * children by id once and keeps them in final fields. A layout missing any of them makes bind
 * throw rather than return a partly filled object.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRequestWritePermissionBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private DialogRequestWritePermissionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOpen, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestWritePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent is acceptable here because attachToParent is false, so the addView branch that
    // would need a parent is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestWritePermissionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind needs the root; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_request_write_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestWritePermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRequestWritePermissionBinding((FrameLayout) rootView, btnCancel, btnOpen,
          tvDesc, tvTitle);
    }
    // Turns the numeric id into its full resource name, so when btnCancel is present but btnOpen
    // is not, the message ends in id/btnOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
