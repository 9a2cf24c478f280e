/*
 * Binds an outfit item in the item_ootd layout: a ConstraintLayout root with content, delete and
 * selected images, a name text view and a plain helper view. The inflate overloads build the view
 * and call bind, which finds five children by ID in order. lyHeader is taken from the root rather
 * than looked up. If any lookup fails, bind throws naming that ID instead of returning a partly
 * filled holder.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemOotdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final TextView tvOotdName;

  @NonNull
  public final View vHelp;

  private ItemOotdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout lyHeader, @NonNull TextView tvOotdName, @NonNull View vHelp) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.ivSelected = ivSelected;
    this.lyHeader = lyHeader;
    this.tvOotdName = tvOotdName;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOotdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params; attaching happens by
    // hand when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ootd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOotdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing child breaks out of this block to the error, with id still holding the ID that was
    // just tried.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // lyHeader is the root cast to ConstraintLayout, not a separate child, so it always refers
      // to the same view as getRoot.
      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      id = R.id.tvOotdName;
      TextView tvOotdName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOotdName == null) {
        break missingId;
      }

      id = R.id.vHelp;
      // vHelp stays a plain View with no cast, so any widget type under this ID is accepted and
      // only its absence fails.
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      return new ItemOotdBinding((ConstraintLayout) rootView, ivContent, ivDelete, ivSelected,
          lyHeader, tvOotdName, vHelp);
    }
    // For example, if only vHelp is absent, the four lookups before it pass and the message names
    // vHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
