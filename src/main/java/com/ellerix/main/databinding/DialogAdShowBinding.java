/*
 * Binds the dialog_ad_show layout to typed fields: four ImageViews, three TextViews and a
 * ConstraintLayout root. Inflation goes through the three-argument inflate, which hands the root
 * to bind. bind looks up each required child and either returns a fully populated instance or
 * throws, naming the first view it could not find. The fields are final and public, so callers set
 * listeners and text on them directly.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAdShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView tvGetCoin;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvTitle;

  private DialogAdShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivNo, @NonNull ImageView ivWatch,
      @NonNull TextView tvGetCoin, @NonNull TextView tvOnce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivNo = ivNo;
    this.ivWatch = ivWatch;
    this.tvGetCoin = tvGetCoin;
    this.tvOnce = tvOnce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while still letting parent size its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ad_show, parent, false);
    if (attachToParent) {
      // The attach happens by hand after inflation; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      // findChildViewById returns null rather than throwing when no child has the id, and the null
      // checks rely on that.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.ivWatch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.tvGetCoin;
      TextView tvGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin == null) {
        break missingId;
      }

      id = R.id.tvOnce;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null. rootView must be a ConstraintLayout
      // for the cast to succeed.
      return new DialogAdShowBinding((ConstraintLayout) rootView, ivBg, ivClose, ivNo, ivWatch,
          tvGetCoin, tvOnce, tvTitle);
    }
    // Uses the resource name, not the raw integer, so a missing ivNo, for example, is reported by
    // its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
