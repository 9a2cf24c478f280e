/*
 * Gives typed access to the views of the dialog_update layout: three text views, an image, two
 * buttons and the app's own MaxHeightNestedScrollView, all under a ConstraintLayout root. Control
 * runs from inflate to bind to the private constructor. bind either finds every child or throws,
 * so a caller never holds a partly filled object. The root stays private and is reached through
 * getRoot.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.MaxHeightNestedScrollView;

import com.ellerix.main.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final ImageView bgUpdate;

  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btDisagree;

  @NonNull
  public final MaxHeightNestedScrollView nsContent;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWhatNews;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView available,
      @NonNull ImageView bgUpdate, @NonNull Button btAgree, @NonNull Button btDisagree,
      @NonNull MaxHeightNestedScrollView nsContent, @NonNull TextView tvVersion,
      @NonNull TextView tvWhatNews) {
    this.rootView = rootView;
    this.available = available;
    this.bgUpdate = bgUpdate;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.nsContent = nsContent;
    this.tvVersion = tvVersion;
    this.tvWhatNews = tvWhatNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike the one-argument overload, this lets the root take layout params from parent, which
   * only matters if the layout's root sets layout_ attributes.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the view is added afterwards with addView, so with true the
    // new root becomes parent's last child.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported; with bt_agree and tv_version both absent, the message names bt_agree.
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.bgUpdate;
      ImageView bgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bgUpdate == null) {
        break missingId;
      }

      id = R.id.bt_agree;
      Button btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_disagree;
      Button btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.ns_content;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class fails with ClassCastException here instead of reaching the missing-id error.
      MaxHeightNestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_what_news;
      TextView tvWhatNews = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatNews == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, available, bgUpdate, btAgree,
          btDisagree, nsContent, tvVersion, tvWhatNews);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_what_news
    // yields a message ending in id/tv_what_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
