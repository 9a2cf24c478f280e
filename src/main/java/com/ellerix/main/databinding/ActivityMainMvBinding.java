/*
 * Inflates or wraps the activity_main_mv layout and holds typed references to its bottom
 * navigation bar, fragment container, top bar, image buttons, coin label and a plain background
 * view. Both inflate overloads hand the new root to bind, which looks up each required child in
 * order. It returns a fully populated instance only when all are present, and otherwise throws a
 * NullPointerException naming the first missing ID.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ellerix.main.R;

public final class ActivityMainMvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView dvMainBnv;

  @NonNull
  public final ImageView icRedPoint;

  @NonNull
  public final ImageView ivDiscord;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layTop;

  /**
   * Holds only the container view; fragments shown inside it are managed elsewhere and are not
   * referenced by this binding.
   */
  @NonNull
  public final FragmentContainerView pageContainer;

  @NonNull
  public final TextView tvCoin;

  /**
   * Typed as plain View, so whatever view class the layout uses under this ID is accepted without
   * a cast failure.
   */
  @NonNull
  public final View vHelpBg;

  /**
   * Private; only bind creates instances, after confirming each view is non-null.
   */
  private ActivityMainMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView dvMainBnv, @NonNull ImageView icRedPoint,
      @NonNull ImageView ivDiscord, @NonNull ImageView ivHomeLogo, @NonNull ImageView ivSearch,
      @NonNull ImageView ivUser, @NonNull ImageView ivVip, @NonNull ConstraintLayout layTop,
      @NonNull FragmentContainerView pageContainer, @NonNull TextView tvCoin,
      @NonNull View vHelpBg) {
    this.rootView = rootView;
    this.dvMainBnv = dvMainBnv;
    this.icRedPoint = icRedPoint;
    this.ivDiscord = ivDiscord;
    this.ivHomeLogo = ivHomeLogo;
    this.ivSearch = ivSearch;
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.layTop = layTop;
    this.pageContainer = pageContainer;
    this.tvCoin = tvCoin;
    this.vHelpBg = vHelpBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent; the caller attaches it,
    // typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMvBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing ID; for example,
    // if dvMainBnv is found but icRedPoint is not, the message names icRedPoint and nothing after
    // it is searched.
    missingId: {
      id = R.id.dvMainBnv;
      // The generic lookup assigns to a typed local, so a view of another class under this ID
      // throws ClassCastException here rather than being reported as missing.
      BottomNavigationView dvMainBnv = ViewBindings.findChildViewById(rootView, id);
      if (dvMainBnv == null) {
        break missingId;
      }

      id = R.id.icRedPoint;
      ImageView icRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (icRedPoint == null) {
        break missingId;
      }

      id = R.id.ivBackTop;
      ImageView ivDiscord = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscord == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layTop;
      ConstraintLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      FragmentContainerView pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.vHelpBg;
      View vHelpBg = ViewBindings.findChildViewById(rootView, id);
      if (vHelpBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityMainMvBinding((ConstraintLayout) rootView, dvMainBnv, icRedPoint, ivDiscord,
          ivHomeLogo, ivSearch, ivUser, ivVip, layTop, pageContainer, tvCoin, vHelpBg);
    }
    // getResourceName renders the failing ID in its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
