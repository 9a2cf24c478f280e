/*
 * Holds the views of item_header: three ImageViews found by iv_delete, iv_header and iv_selected,
 * a view found by v_help, and the ConstraintLayout root itself as lyHeader. bind checks the ids in
 * that order, so the exception names the earliest missing one. The holder is built only after
 * every lookup succeeds, and both inflate overloads delegate to bind.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Not a child view: bind assigns the root here, so lyHeader and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  /**
   * Typed as a plain View, so a view of any class under id v_help satisfies the lookup.
   */
  @NonNull
  public final View vHelp;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHeader, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout lyHeader, @NonNull View vHelp) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivHeader = ivHeader;
    this.ivSelected = ivSelected;
    this.lyHeader = lyHeader;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; only the branch below attaches, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before v_help is checked.
      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, ivDelete, ivHeader, ivSelected,
          lyHeader, vHelp);
    }
    // Example: if iv_header and v_help are both missing, id still holds R.id.iv_header at the
    // break, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
