/*
 * Binds the item_look layout. inflate or bind finds the photo image, the VIP flag image and the
 * name text by ID, and stores them with the ConstraintLayout root in a final holder. A missing ID
 * stops binding with an exception that names it.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemLookBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivLookPhoto;

  public final ImageView ivVipFlag;

  public final TextView tvLookName;

  private ItemLookBinding(ConstraintLayout rootView, ImageView ivLookPhoto,
      ImageView ivVipFlag, TextView tvLookName) {
    this.rootView = rootView;
    this.ivLookPhoto = ivLookPhoto;
    this.ivVipFlag = ivVipFlag;
    this.tvLookName = tvLookName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller adds the root to a container later, for
   * example in an adapter.
   */
  public static ItemLookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout root itself. addView
    // below attaches only when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.item_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLookBinding bind(View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup returns null, the break carries that
    // view's ID. If ivVipFlag is absent, the exception names ivVipFlag and tvLookName is not
    // checked.
    missingId: {
      id = R.id.ivLookPhoto;
      ImageView ivLookPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPhoto == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tvLookName;
      TextView tvLookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookName == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a ConstraintLayout. Otherwise this
      // throws ClassCastException after every lookup has succeeded.
      return new ItemLookBinding((ConstraintLayout) rootView, ivLookPhoto, ivVipFlag, tvLookName);
    }
    // Reached only through a break. It resolves id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
