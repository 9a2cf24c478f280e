/*
 * Binds the dialog_content_description layout: a ConstraintLayout root holding a CheckBox, an
 * ImageView, two TextViews and a ShakeAnimationView from this app's view package. inflate builds
 * the view tree and passes it to bind. bind resolves the five children in order and returns a
 * holder only when all of them exist. No listeners or state live here; callers act on the public
 * fields.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.dv.view.ShakeAnimationView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogContentDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCreate;

  /**
   * Typed as the app's ShakeAnimationView. bind casts the view found under this id to that class,
   * so putting a plain TextView there in the layout would throw ClassCastException.
   */
  @NonNull
  public final ShakeAnimationView tvDescription;

  @NonNull
  public final TextView tvOk;

  private DialogContentDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cb, @NonNull ImageView ivTop, @NonNull TextView tvCreate,
      @NonNull ShakeAnimationView tvDescription, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivTop = ivTop;
    this.tvCreate = tvCreate;
    this.tvDescription = tvDescription;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params while keeping the
    // result equal to the layout's root.
    View root = inflater.inflate(R.layout.dialog_content_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb;
      // This is the first of five lookups; their order decides which id the error reports when
      // several are missing.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ShakeAnimationView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Each local is non-null by this point, matching the @NonNull fields the constructor fills.
      return new DialogContentDescriptionBinding((ConstraintLayout) rootView, cb, ivTop, tvCreate,
          tvDescription, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
