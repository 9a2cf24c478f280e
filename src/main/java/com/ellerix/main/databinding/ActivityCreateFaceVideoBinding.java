/*
 * Binds the views of the activity_create_face_video layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads end in bind, and bind can also be called
 * on a root that already exists. bind looks up each required child by id in a fixed order and
 * throws on the first one missing. Otherwise it passes every view to the private constructor, and
 * getRoot later returns the root layout, for example to use as an activity's content view.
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

public final class ActivityCreateFaceVideoBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as the public main field, since bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final ConstraintLayout lyControl;

  @NonNull
  public final ConstraintLayout lySuccess;

  /**
   * Not found by id: bind fills this with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final VideoView player;

  @NonNull
  public final VideoView playerResult;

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
  public final TextView tvGenerating;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vHelp;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityCreateFaceVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivReport, @NonNull LottieAnimationView ltLoading,
      @NonNull ConstraintLayout lyControl, @NonNull ConstraintLayout lySuccess,
      @NonNull ConstraintLayout main, @NonNull VideoView player, @NonNull VideoView playerResult,
      @NonNull RecyclerView rvHeader, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvDelete, @NonNull TextView tvGenerate, @NonNull TextView tvGenerating,
      @NonNull TextView tvProgress, @NonNull TextView tvSave, @NonNull TextView tvSelect,
      @NonNull TextView tvShare, @NonNull TextView tvTip, @NonNull View vGray,
      @NonNull View vHelp) {
    this.rootView = rootView;
    this.ivAddHeader = ivAddHeader;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.ltLoading = ltLoading;
    this.lyControl = lyControl;
    this.lySuccess = lySuccess;
    this.main = main;
    this.player = player;
    this.playerResult = playerResult;
    this.rvHeader = rvHeader;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDelete = tvDelete;
    this.tvGenerate = tvGenerate;
    this.tvGenerating = tvGenerating;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
    this.tvSelect = tvSelect;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
    this.vGray = vGray;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_create_face_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFaceVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first one
    // checked is reported. For example, if tv_save and v_help are both missing, the error names
    // tv_save.
    missingId: {
      id = R.id.iv_add_header;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type. A view with this id but another class therefore fails with a ClassCastException
      // instead of returning null.
      ImageView ivAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.lt_loading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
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

      // The root is taken as-is: a root that is not a ConstraintLayout throws a ClassCastException
      // here, after the lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_result;
      VideoView playerResult = ViewBindings.findChildViewById(rootView, id);
      if (playerResult == null) {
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

      id = R.id.tv_generating;
      TextView tvGenerating = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerating == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so no partly filled binding is
      // ever built.
      return new ActivityCreateFaceVideoBinding((ConstraintLayout) rootView, ivAddHeader, ivBack,
          ivReport, ltLoading, lyControl, lySuccess, main, player, playerResult, rvHeader, toolbar,
          tvCoin, tvDelete, tvGenerate, tvGenerating, tvProgress, tvSave, tvSelect, tvShare, tvTip,
          vGray, vHelp);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks any required view, whichever
    // inflate or bind path they used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
