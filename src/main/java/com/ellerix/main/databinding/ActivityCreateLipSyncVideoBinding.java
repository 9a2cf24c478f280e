/*
 * Binds the views of the activity_create_lip_sync_video layout to typed final fields, so callers
 * get each view without their own lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an existing root straight to bind. bind
 * checks every required child by id in a fixed order and stops at the first one missing, throwing
 * with that view's resource name. When all are present, the private constructor stores them, and
 * getRoot gives back the root layout.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.ellerix.main.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityCreateLipSyncVideoBinding implements ViewBinding {
  /**
   * Holds the same object as main, because bind passes the root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout lyControl;

  @NonNull
  public final ConstraintLayout lySuccess;

  /**
   * Not looked up by id: bind fills this with the root view itself, cast to ConstraintLayout, so
   * it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLibrary;

  @NonNull
  public final TextView tvToReset;

  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vGray2;

  @NonNull
  public final View vHelp;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-nine child
   * lookups have succeeded.
   */
  private ActivityCreateLipSyncVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddHeader, @NonNull ImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivFailed, @NonNull ImageView ivHome, @NonNull ImageView ivReport,
      @NonNull ImageView ivResult, @NonNull ImageView ivSound,
      @NonNull LottieAnimationView lottieLoading, @NonNull ConstraintLayout lyControl,
      @NonNull ConstraintLayout lySuccess, @NonNull ConstraintLayout main, @NonNull VideoView player,
      @NonNull RecyclerView rvHeader, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvDelete, @NonNull TextView tvGenerate, @NonNull TextView tvProgress,
      @NonNull TextView tvResult, @NonNull TextView tvSelect, @NonNull TextView tvTip,
      @NonNull TextView tvTipDesc, @NonNull TextView tvTitle, @NonNull TextView tvToLibrary,
      @NonNull TextView tvToReset, @NonNull View vGenerate, @NonNull View vGray,
      @NonNull View vGray2, @NonNull View vHelp) {
    // Each assignment pairs a parameter with the field of the same name. When adding a view, the
    // field, this parameter list, the lookup in bind and the argument order of the constructor
    // call there must all change together.
    this.rootView = rootView;
    this.ivAddHeader = ivAddHeader;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivReport = ivReport;
    this.ivResult = ivResult;
    this.ivSound = ivSound;
    this.lottieLoading = lottieLoading;
    this.lyControl = lyControl;
    this.lySuccess = lySuccess;
    this.main = main;
    this.player = player;
    this.rvHeader = rvHeader;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDelete = tvDelete;
    this.tvGenerate = tvGenerate;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
    this.tvTipDesc = tvTipDesc;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vGray2 = vGray2;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static ActivityCreateLipSyncVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root is not attached, and it gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLipSyncVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching stays
    // false here and is done by the check below.
    View root = inflater.inflate(R.layout.activity_create_lip_sync_video, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException. Attaching happens before bind, so the view is added even when bind
      // then throws.
      parent.addView(root);
    }
    // Any failure to find a required view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLipSyncVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step writes id before its lookup, so on a break id still names the view that was
    // missing. Views checked later are never examined, so only the first gap in this order is
    // reported.
    missingId: {
      id = R.id.iv_add_header;
      // findChildViewById searches among the descendants of rootView. Its generic result is cast
      // to ImageView at this assignment, so a view with this id but another type throws a
      // ClassCastException rather than returning null.
      ImageView ivAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.ly_control;
      ConstraintLayout lyControl = ViewBindings.findChildViewById(rootView, id);
      if (lyControl == null) {
        break missingId;
      }

      id = R.id.ly_success;
      ConstraintLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      // Cast without a lookup: if the root is not a ConstraintLayout, a ClassCastException is
      // thrown here, even though the eleven lookups above already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      // Example of the order rule: with tv_title and v_help both absent, control breaks here with
      // id set to the tv_title id, and v_help is never checked.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_library;
      TextView tvToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvToLibrary == null) {
        break missingId;
      }

      id = R.id.tv_to_reset;
      TextView tvToReset = ViewBindings.findChildViewById(rootView, id);
      if (tvToReset == null) {
        break missingId;
      }

      id = R.id.v_generate;
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.v_gray2;
      View vGray2 = ViewBindings.findChildViewById(rootView, id);
      if (vGray2 == null) {
        break missingId;
      }

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The root is passed twice, as
      // rootView and as main.
      return new ActivityCreateLipSyncVideoBinding((ConstraintLayout) rootView, ivAddHeader, ivBack,
          ivCoin, ivFailed, ivHome, ivReport, ivResult, ivSound, lottieLoading, lyControl,
          lySuccess, main, player, rvHeader, toolbar, tvCoin, tvDelete, tvGenerate, tvProgress,
          tvResult, tvSelect, tvTip, tvTipDesc, tvTitle, tvToLibrary, tvToReset, vGenerate, vGray,
          vGray2, vHelp);
    }
    // Converts the id left by the break into its resource name, in the form package:id/entry, so
    // the message identifies the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view therefore fails with a NullPointerException, never with a
    // binding holding null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
