/*
 * Wraps the dialog_permission_ad layout, whose root is a RelativeLayout, and exposes one ImageView
 * and three TextViews as non-null fields. inflate produces the tree, and bind checks the four
 * children in order. It either constructs the binding or throws, naming the first absent ID.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogPermissionAdBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout so that getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final TextView tvUpgrade;

  private DialogPermissionAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoy,
      @NonNull TextView tvAd, @NonNull TextView tvResidue, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivBoy = ivBoy;
    this.tvAd = tvAd;
    this.tvResidue = tvResidue;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. attachToRoot is false so that the
    // returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.dialog_permission_ad, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // iv_boy and tv_upgrade are the same R.id constants that activity_main uses. Lookups are
      // confined to this rootView, so the two layouts do not interfere.
      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_residue;
      TextView tvResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvResidue == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new DialogPermissionAdBinding((RelativeLayout) rootView, ivBoy, tvAd, tvResidue,
          tvUpgrade);
    }
    // Example: if iv_boy and tv_ad are found but tv_residue is not, id equals R.id.tv_residue here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
