/*
 * Binds the views of the activity_upload_record layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up each id below the root in a fixed order and
 * passes every result to the private constructor. bind stops at the first id it cannot find and
 * throws, so an instance exists only when every listed view was found. The root must be a
 * ConstraintLayout; it serves both as getRoot() and as the main field.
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
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose one required method is getRoot; all other state is the public
 * final view references, set once in the constructor and never changed afterwards.
 */
public final class ActivityUploadRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it points to the same object as main, because bind
   * passes the root, cast to ConstraintLayout, for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner class from its library; if the layout gives this id to a view of another
   * class, the cast in bind throws ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeBlurView blurview;

  /**
   * Declared as plain View, so bind does no cast here and a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View helpTouch;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSound;

  /**
   * The three LottieAnimationView fields come from three distinct ids, lav_audio, lottie_loading
   * and lt_loading, and bind requires each one separately.
   */
  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final ConstraintLayout lyAudio;

  @NonNull
  public final ConstraintLayout lyAudioInfo;

  @NonNull
  public final ConstraintLayout lyEditing;

  @NonNull
  public final ConstraintLayout lySuccess;

  /**
   * Holds the root itself rather than a child, so main and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExtraAudio;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLibrary;

  @NonNull
  public final TextView tvToReset;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadAudioTitle;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * From here to the end all fields are plain View references, found without a cast.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vHelp;

  @NonNull
  public final View vHelp1;

  @NonNull
  public final View vHelp2;

  @NonNull
  public final View vHelpBg;

  @NonNull
  public final View vTouch;

  private ActivityUploadRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ShapeBlurView blurview, @NonNull View helpTouch, @NonNull CircleIndicator indicator,
      @NonNull ImageView iv1, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDelete, @NonNull ImageView ivFailed,
      @NonNull ImageView ivHome, @NonNull ImageView ivPlay, @NonNull ImageView ivResult,
      @NonNull ImageView ivSound, @NonNull LottieAnimationView lavAudio,
      @NonNull LottieAnimationView lottieLoading, @NonNull LottieAnimationView ltLoading,
      @NonNull ConstraintLayout lyAudio, @NonNull ConstraintLayout lyAudioInfo,
      @NonNull ConstraintLayout lyEditing, @NonNull ConstraintLayout lySuccess,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCoin, @NonNull TextView tvDuration,
      @NonNull TextView tvExtraAudio, @NonNull TextView tvGenerate, @NonNull TextView tvGuide,
      @NonNull TextView tvNote, @NonNull TextView tvNoteDesc, @NonNull TextView tvProgress,
      @NonNull TextView tvRecordAudio, @NonNull TextView tvResult, @NonNull TextView tvSelect,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvToLibrary,
      @NonNull TextView tvToReset, @NonNull TextView tvUpload, @NonNull TextView tvUploadAudioTitle,
      @NonNull TextView tvUploadTitle, @NonNull View vGenerate, @NonNull View vGray,
      @NonNull View vHelp, @NonNull View vHelp1, @NonNull View vHelp2, @NonNull View vHelpBg,
      @NonNull View vTouch) {
    this.rootView = rootView;
    this.banner = banner;
    this.blurview = blurview;
    this.helpTouch = helpTouch;
    this.indicator = indicator;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivDelete = ivDelete;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivPlay = ivPlay;
    this.ivResult = ivResult;
    this.ivSound = ivSound;
    this.lavAudio = lavAudio;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyAudio = lyAudio;
    this.lyAudioInfo = lyAudioInfo;
    this.lyEditing = lyEditing;
    this.lySuccess = lySuccess;
    this.main = main;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvExtraAudio = tvExtraAudio;
    this.tvGenerate = tvGenerate;
    this.tvGuide = tvGuide;
    this.tvNote = tvNote;
    this.tvNoteDesc = tvNoteDesc;
    this.tvProgress = tvProgress;
    this.tvRecordAudio = tvRecordAudio;
    this.tvResult = tvResult;
    this.tvSelect = tvSelect;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.tvUpload = tvUpload;
    this.tvUploadAudioTitle = tvUploadAudioTitle;
    this.tvUploadTitle = tvUploadTitle;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vHelp = vHelp;
    this.vHelp1 = vHelp1;
    this.vHelp2 = vHelp2;
    this.vHelpBg = vHelpBg;
    this.vTouch = vTouch;
  }

  /**
   * Returns the root that was passed to bind, the same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root is
   * created detached and without layout params taken from a parent.
   */
  @NonNull
  public static ActivityUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets LayoutInflater build layout params
    // from the parent while leaving the add to the next step; with a null parent the root gets
    // none.
    View root = inflater.inflate(R.layout.activity_upload_record, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly. The root is added before bind runs, so a failed lookup in bind throws with the
    // root already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups it would for a view tree built elsewhere.
    return bind(root);
  }

  /**
   * Accepts any root view, freshly inflated or already on screen, as long as it is a
   * ConstraintLayout holding every listed id. Lookups run in field order and share one id
   * variable, so when bind fails, id still holds the one that was missing.
   */
  @NonNull
  public static ActivityUploadRecordBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception below; reaching the end of the block means every view was found.
    missingId: {
      // Example: if both banner and tv_coin are absent, the break happens at this first lookup
      // with id equal to R.id.banner, so only banner is reported and tv_coin is never checked.
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blurview;
      ShapeBlurView blurview = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.help_touch;
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.lav_audio;
      LottieAnimationView lavAudio = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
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

      id = R.id.ly_audio;
      ConstraintLayout lyAudio = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAudio == null) {
        break missingId;
      }

      id = R.id.ly_audio_info;
      ConstraintLayout lyAudioInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAudioInfo == null) {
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

      // The root is taken as main directly instead of being searched for, because
      // findChildViewById looks among the root's descendants. This cast, like the one in the
      // return below, throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_extra_audio;
      TextView tvExtraAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtraAudio == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_desc;
      TextView tvNoteDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_record_audio;
      TextView tvRecordAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAudio == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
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

      id = R.id.tv_upload;
      TextView tvUpload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_audio_title;
      TextView tvUploadAudioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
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

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.v_help1;
      View vHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (vHelp1 == null) {
        break missingId;
      }

      id = R.id.v_help2;
      View vHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (vHelp2 == null) {
        break missingId;
      }

      id = R.id.v_help_bg;
      View vHelpBg = ViewBindings.findChildViewById(rootView, id);
      if (vHelpBg == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists.
      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as main, so both fields refer to
      // one object.
      return new ActivityUploadRecordBinding((ConstraintLayout) rootView, banner, blurview,
          helpTouch, indicator, iv1, ivBack, ivClose, ivCoin, ivDelete, ivFailed, ivHome, ivPlay,
          ivResult, ivSound, lavAudio, lottieLoading, ltLoading, lyAudio, lyAudioInfo, lyEditing,
          lySuccess, main, scrollView, toolbar, tvCoin, tvDuration, tvExtraAudio, tvGenerate,
          tvGuide, tvNote, tvNoteDesc, tvProgress, tvRecordAudio, tvResult, tvSelect, tvTip,
          tvTitle, tvToLibrary, tvToReset, tvUpload, tvUploadAudioTitle, tvUploadTitle, vGenerate,
          vGray, vHelp, vHelp1, vHelp2, vHelpBg, vTouch);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName returns
    // a name of the form package:type/entry, ending in id/banner when the banner lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view, so an id that was renamed or removed in the layout shows up here
    // when bind runs, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
