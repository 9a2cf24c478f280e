package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.LayoutIds;
import res.ResourceIds;

import binding.BindingContract;
import binding.ViewFinder;

/**
 * Holds the five required views of the dialogUpgrateVip layout, with vHelp typed as a plain View,
 * plus its FrameLayout root.
 */
public final class DialogUpgrateVipBinding implements BindingContract {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHelp;

  private DialogUpgrateVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View vHelp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgrateVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgrateVipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the same root is returned whether or not it is added.
    // Adding happens below, and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialogUpgrateVip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgrateVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ivClose;
      ImageView ivClose = ViewFinder.findView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.tvDesc;
      TextView tvDesc = ViewFinder.findView(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ResourceIds.tvOk;
      TextView tvOk = ViewFinder.findView(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vHelp is looked up last, so it is reported only when the four views before it are present.
      id = ResourceIds.vHelp;
      View vHelp = ViewFinder.findView(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      return new DialogUpgrateVipBinding((FrameLayout) rootView, ivClose, tvDesc, tvOk, tvTitle,
          vHelp);
    }
    // id still holds the id of the lookup that failed, so the message names that view, not the
    // last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
