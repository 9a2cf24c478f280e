/*
 * Wraps the activity_create_ootd layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Control runs one way: an inflate overload builds the view
 * tree, hands the root to bind, and bind looks up every child by resource id before the private
 * constructor stores them all. The object holds only view references and sets nothing after
 * construction. A layout that lacks any listed id makes bind throw, so no partially filled binding
 * is ever returned.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ellerix.main.dv.view.LineIndicator;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is set once in the constructor; after a successful bind none
 * of them is null, so callers need no null checks.
 */
public final class ActivityCreateOotdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which matches the ViewBinding contract; it is
   * the same object passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as the ExoPlayer PlayerView, so the layout entry with id banner must be that class or a
   * subclass, or the cast in bind fails.
   */
  public final PlayerView banner;

  public final ImageView btnDecrease;

  public final ImageView btnIncrease;

  /**
   * Held as the project's own LineIndicator type, so the matching layout element must be that view
   * class.
   */
  public final LineIndicator indicator;

  public final ImageView ivAdd;

  public final ImageView ivArrowModel;

  public final ImageView ivArrowResolution;

  public final ImageView ivBack;

  public final ImageView ivClose1;

  public final ImageView ivCoin;

  public final ImageView ivFailed;

  public final ImageView ivHome;

  public final ImageView ivModel;

  public final ImageView ivResolution;

  public final ImageView ivResult;

  public final ImageView ivSelected;

  public final ImageView ivSound;

  /**
   * Unlike the other iv_ fields this one is a RoundedImageView; the layout must declare that class
   * for iv_thumb, or bind throws a ClassCastException instead of the missing-view error.
   */
  public final RoundedImageView ivThumb;

  public final ImageView ivToselect;

  public final LinearLayout llNumberChoose;

  /**
   * Both this field and ltLoading hold Lottie views with separate ids, so each must appear in the
   * layout on its own.
   */
  public final LottieAnimationView lottieLoading;

  public final LottieAnimationView ltLoading;

  public final ConstraintLayout lyChoose;

  public final ConstraintLayout lyEdit;

  public final ConstraintLayout lyEditing;

  public final ConstraintLayout lySuccess;

  public final ConstraintLayout modelSelected;

  public final ImageView pv1;

  public final ConstraintLayout qualitySelected;

  public final ConstraintLayout rlBottom;

  public final RecyclerView rvOotd;

  public final Toolbar toolbar;

  public final TextView tvCoin;

  public final TextView tvGenerate;

  public final TextView tvModel;

  public final TextView tvNumber;

  public final TextView tvPick;

  public final TextView tvProgress;

  public final TextView tvResolution;

  public final TextView tvResult;

  public final TextView tvTip;

  public final TextView tvTitle;

  public final TextView tvToLibrary;

  public final TextView tvToReset;

  public final TextView tvToselect;

  /**
   * The four v_ fields are typed as plain View, so any view class may back these ids and bind does
   * no cast for them.
   */
  public final View vGenerate;

  public final View vGray;

  public final View vHelpLine;

  public final View vTouch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the parameter
   * order must match the argument list in bind exactly, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityCreateOotdBinding(ConstraintLayout rootView,
      PlayerView banner, ImageView btnDecrease, ImageView btnIncrease,
      LineIndicator indicator, ImageView ivAdd, ImageView ivArrowModel,
      ImageView ivArrowResolution, ImageView ivBack,
      ImageView ivClose1, ImageView ivCoin, ImageView ivFailed,
      ImageView ivHome, ImageView ivModel, ImageView ivResolution,
      ImageView ivResult, ImageView ivSelected, ImageView ivSound,
      RoundedImageView ivThumb, ImageView ivToselect,
      LinearLayout llNumberChoose, LottieAnimationView lottieLoading,
      LottieAnimationView ltLoading, ConstraintLayout lyChoose,
      ConstraintLayout lyEdit, ConstraintLayout lyEditing,
      ConstraintLayout lySuccess, ConstraintLayout modelSelected,
      ImageView pv1, ConstraintLayout qualitySelected,
      ConstraintLayout rlBottom, RecyclerView rvOotd, Toolbar toolbar,
      TextView tvCoin, TextView tvGenerate, TextView tvModel,
      TextView tvNumber, TextView tvPick, TextView tvProgress,
      TextView tvResolution, TextView tvResult, TextView tvTip,
      TextView tvTitle, TextView tvToLibrary, TextView tvToReset,
      TextView tvToselect, View vGenerate, View vGray,
      View vHelpLine, View vTouch) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivClose1 = ivClose1;
    this.ivCoin = ivCoin;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivModel = ivModel;
    this.ivResolution = ivResolution;
    this.ivResult = ivResult;
    this.ivSelected = ivSelected;
    this.ivSound = ivSound;
    this.ivThumb = ivThumb;
    this.ivToselect = ivToselect;
    this.llNumberChoose = llNumberChoose;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyChoose = lyChoose;
    this.lyEdit = lyEdit;
    this.lyEditing = lyEditing;
    this.lySuccess = lySuccess;
    this.modelSelected = modelSelected;
    this.pv1 = pv1;
    this.qualitySelected = qualitySelected;
    this.rlBottom = rlBottom;
    this.rvOotd = rvOotd;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGenerate = tvGenerate;
    this.tvModel = tvModel;
    this.tvNumber = tvNumber;
    this.tvPick = tvPick;
    this.tvProgress = tvProgress;
    this.tvResolution = tvResolution;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.tvToselect = tvToselect;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vHelpLine = vHelpLine;
    this.vTouch = vTouch;
  }

  /**
   * Returns the layout's top view, the one an activity passes to setContentView or a parent
   * attaches.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater has no parent to build layout
   * params from and the root's own layout_ attributes are dropped; that suits a root used as a
   * whole activity's content.
   */
  public static ActivityCreateOotdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only for layout params while inflating; when attachToParent is
   * true the parent must not be null, since it is then used directly to add the view.
   */
  public static ActivityCreateOotdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater returns the parent rather than the
    // new root when it attaches; this way bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_create_ootd, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, and
      // root stays the inflated layout rather than the parent.
      parent.addView(root);
    }
    // bind does all the lookups, so callers holding an already inflated view can call bind
    // directly and get the same result.
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static ActivityCreateOotdBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Every break jumps past the return at the end of this block to the throw below, so the
    // constructor only runs once all lookups have returned non-null.
    missingId: {
      // Assigning id before each lookup is what keeps the error message accurate; moving the
      // assignment after the lookup would report the previous view's id.
      id = R.id.banner;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id placed on the root layout would not be found here; a view found with the
      // wrong class fails at this cast with a ClassCastException.
      PlayerView banner = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Checks run in this fixed order, and the first miss stops the search; if both btn_decrease
      // and tv_tip were absent, only btn_decrease would be named.
      id = R.id.btn_decrease;
      ImageView btnDecrease = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      ImageView btnIncrease = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.indicator;
      LineIndicator indicator = (LineIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_model;
      ImageView ivArrowModel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModel == null) {
        break missingId;
      }

      id = R.id.iv_arrow_resolution;
      ImageView ivArrowResolution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowResolution == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_resolution;
      ImageView ivResolution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      // The cast is to RoundedImageView, so a plain ImageView carrying iv_thumb fails here rather
      // than reaching the null check.
      RoundedImageView ivThumb = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_toselect;
      ImageView ivToselect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToselect == null) {
        break missingId;
      }

      id = R.id.ll_number_choose;
      LinearLayout llNumberChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lt_loading;
      LottieAnimationView ltLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.ly_choose;
      ConstraintLayout lyChoose = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyChoose == null) {
        break missingId;
      }

      id = R.id.ly_edit;
      ConstraintLayout lyEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.ly_editing;
      ConstraintLayout lyEditing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEditing == null) {
        break missingId;
      }

      id = R.id.ly_success;
      ConstraintLayout lySuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      id = R.id.model_selected;
      ConstraintLayout modelSelected = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (modelSelected == null) {
        break missingId;
      }

      // Found and checked the same way as the other ImageView entries; the id is pv1 exactly as
      // written in the layout.
      id = R.id.pv1;
      ImageView pv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.quality_selected;
      ConstraintLayout qualitySelected = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualitySelected == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_ootd;
      RecyclerView rvOotd = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOotd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pick;
      TextView tvPick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_library;
      TextView tvToLibrary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToLibrary == null) {
        break missingId;
      }

      id = R.id.tv_to_reset;
      TextView tvToReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToReset == null) {
        break missingId;
      }

      id = R.id.tv_toselect;
      TextView tvToselect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToselect == null) {
        break missingId;
      }

      id = R.id.v_generate;
      // No cast here, so any view class with id v_generate passes; only its absence stops the
      // bind.
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.v_help_line;
      View vHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (vHelpLine == null) {
        break missingId;
      }

      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Reached only when all forty-nine child lookups succeeded; the cast of rootView to
      // ConstraintLayout comes last, so a root of another type fails here with a
      // ClassCastException even though every child was found.
      return new ActivityCreateOotdBinding((ConstraintLayout) rootView, banner, btnDecrease,
          btnIncrease, indicator, ivAdd, ivArrowModel, ivArrowResolution, ivBack, ivClose1, ivCoin,
          ivFailed, ivHome, ivModel, ivResolution, ivResult, ivSelected, ivSound, ivThumb,
          ivToselect, llNumberChoose, lottieLoading, ltLoading, lyChoose, lyEdit, lyEditing,
          lySuccess, modelSelected, pv1, qualitySelected, rlBottom, rvOotd, toolbar, tvCoin,
          tvGenerate, tvModel, tvNumber, tvPick, tvProgress, tvResolution, tvResult, tvTip, tvTitle,
          tvToLibrary, tvToReset, tvToselect, vGenerate, vGray, vHelpLine, vTouch);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/iv_add when that lookup failed, so the message names the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException whose message carries the resource name; a
    // caller catching it can tell which layout entry was absent, but no binding object exists in
    // this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
