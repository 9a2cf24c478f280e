/*
 * Binds the dialog_option layout, whose FrameLayout root holds a Button, a close ImageView and a
 * RecyclerView. Both inflate overloads build the tree and call bind. bind looks up btnSubmit,
 * ivClose and rvOption in that order and builds the binding only when all three exist. On the
 * first missing view it throws with that id's resource name.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogOptionBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, and getRoot returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * Private constructor; every argument comes from a successful lookup in bind.
   */
  private DialogOptionBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvOption) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gives the root no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root instead of parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_option, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The view with id btnSubmit must be a Button or a subclass, or this cast throws
      // ClassCastException.
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvOption;
      RecyclerView rvOption = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new DialogOptionBinding((FrameLayout) rootView, btnSubmit, ivClose, rvOption);
    }
    // id holds the failed lookup; e.g. a layout without rvOption reports R.id.rvOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
