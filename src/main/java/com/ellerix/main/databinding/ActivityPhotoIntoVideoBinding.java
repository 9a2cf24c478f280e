/*
 * Wraps one inflated activity_photo_into_video view tree and hands callers typed references to its
 * 45 child views plus the root. A caller either inflates the layout with one of the inflate
 * overloads or passes an existing tree to bind. Both routes end in bind, which looks up each child
 * by id in a fixed order and stops at the first one it cannot find. If every view is found, bind
 * builds an instance whose final fields never change, and getRoot returns the tree for display.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ellerix.main.dv.view.LineIndicator;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct view references so callers skip repeated findViewById calls. The constructor is
 * private, so instances come only from bind.
 */
public final class ActivityPhotoIntoVideoBinding implements ViewBinding {
  /**
   * Always the tree's root, cast to ConstraintLayout in bind; a layout whose root is another
   * ViewGroup type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * This is the only field typed as an ExoPlayer PlayerView, so player-surface calls belong here
   * rather than on the field named player.
   */
  public final PlayerView banner2;

  public final ImageView btnDecrease;

  public final ImageView btnIncrease;

  public final EditText etPrompt;

  /**
   * Typed as plain View, like vGenerate, vGray and vTouch, so only base View methods apply without
   * a cast.
   */
  public final View helpTouch;

  /**
   * Custom view type from the app's own dv.view package; bind casts the found view to it directly.
   */
  public final LineIndicator indicator;

  public final ImageView ivBack;

  public final ImageView ivClosePhoto;

  public final ImageView ivCloseVideo;

  public final ImageView ivCoin;

  public final ImageView ivFailed;

  public final ImageView ivHome;

  public final ImageView ivResult;

  public final ImageView ivSelected1;

  public final ImageView ivSelected2;

  public final ImageView ivSound;

  /**
   * Rounded image type from an external library, distinct from the platform ImageView used by the
   * other iv fields.
   */
  public final RoundedImageView ivThumb;

  public final ImageView ivToselectPhoto;

  public final ImageView ivToselectVideo;

  public final LinearLayout llNumberChoose;

  /**
   * This field and ltLoading are two separate LottieAnimationView instances with their own ids;
   * driving one does not affect the other.
   */
  public final LottieAnimationView lottieLoading;

  public final LottieAnimationView ltLoading;

  public final ConstraintLayout lyEditPhoto;

  public final ConstraintLayout lyEditVideo;

  public final ConstraintLayout lyEditing;

  public final ConstraintLayout lySuccess;

  /**
   * Declared as a Material ShapeableImageView, so it exposes image and shape APIs, not playback.
   */
  public final ShapeableImageView player;

  public final ImageView pv2;

  public final ConstraintLayout rlBottom;

  public final Toolbar toolbar;

  public final TextView tvCoin;

  public final TextView tvGenerate;

  public final TextView tvNumber;

  public final TextView tvPickPhoto;

  public final TextView tvPickVideo;

  public final TextView tvProgress;

  public final TextView tvPrompt;

  public final TextView tvResult;

  public final TextView tvTip;

  public final TextView tvTitle;

  public final TextView tvToLibrary;

  public final TextView tvToReset;

  public final View vGenerate;

  public final View vGray;

  public final View vTouch;

  /**
   * Takes every view in the same order as the call in bind; adding a view means changing the field
   * list, this parameter list and that call together.
   */
  private ActivityPhotoIntoVideoBinding(ConstraintLayout rootView,
      PlayerView banner2, ImageView btnDecrease, ImageView btnIncrease,
      EditText etPrompt, View helpTouch, LineIndicator indicator,
      ImageView ivBack, ImageView ivClosePhoto, ImageView ivCloseVideo,
      ImageView ivCoin, ImageView ivFailed, ImageView ivHome,
      ImageView ivResult, ImageView ivSelected1, ImageView ivSelected2,
      ImageView ivSound, RoundedImageView ivThumb,
      ImageView ivToselectPhoto, ImageView ivToselectVideo,
      LinearLayout llNumberChoose, LottieAnimationView lottieLoading,
      LottieAnimationView ltLoading, ConstraintLayout lyEditPhoto,
      ConstraintLayout lyEditVideo, ConstraintLayout lyEditing,
      ConstraintLayout lySuccess, ShapeableImageView player, ImageView pv2,
      ConstraintLayout rlBottom, Toolbar toolbar, TextView tvCoin,
      TextView tvGenerate, TextView tvNumber, TextView tvPickPhoto,
      TextView tvPickVideo, TextView tvProgress, TextView tvPrompt,
      TextView tvResult, TextView tvTip, TextView tvTitle,
      TextView tvToLibrary, TextView tvToReset, View vGenerate,
      View vGray, View vTouch) {
    // Each field is assigned exactly once here and, being final, cannot be reassigned afterwards.
    this.rootView = rootView;
    this.banner2 = banner2;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etPrompt = etPrompt;
    this.helpTouch = helpTouch;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClosePhoto = ivClosePhoto;
    this.ivCloseVideo = ivCloseVideo;
    this.ivCoin = ivCoin;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivResult = ivResult;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSound = ivSound;
    this.ivThumb = ivThumb;
    this.ivToselectPhoto = ivToselectPhoto;
    this.ivToselectVideo = ivToselectVideo;
    this.llNumberChoose = llNumberChoose;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyEditPhoto = lyEditPhoto;
    this.lyEditVideo = lyEditVideo;
    this.lyEditing = lyEditing;
    this.lySuccess = lySuccess;
    this.player = player;
    this.pv2 = pv2;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGenerate = tvGenerate;
    this.tvNumber = tvNumber;
    this.tvPickPhoto = tvPickPhoto;
    this.tvPickVideo = tvPickVideo;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vTouch = vTouch;
  }

  /**
   * Callers pass this root to the activity's content view. It is the same object bind received,
   * not a copy.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's XML layout_ attributes into
   * LayoutParams, so the root gets default sizing until it is attached somewhere.
   */
  public static ActivityPhotoIntoVideoBinding inflate(LayoutInflater inflate) {
    return inflate(inflate, null, false);
  }

  /**
   * The parent is used for LayoutParams even when attachToParent is false; it must be non-null
   * when attachToParent is true, because addView is then called on it.
   */
  public static ActivityPhotoIntoVideoBinding inflate(LayoutInflater inflate,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. That keeps bind working on the correct tree in both cases.
    View root = inflate.inflate(R.layout.activity_photo_into_video, parent, false);
    // Attaching by hand after inflation gives the same visible result as letting the inflater
    // attach, while the returned view stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the views now inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids. findChildViewById searches below rootView
   * for each id. Each successful lookup is held in a local until all 45 are found, and only then
   * is the constructor called.
   */
  public static ActivityPhotoIntoVideoBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block can end only by returning the binding or breaking out. A break skips the
    // return and reaches the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.banner2;
      // The cast runs before the null check. A view that exists but has a different class throws
      // ClassCastException, not the missing-view error.
      PlayerView banner2 = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.btnDecrease;
      ImageView btnDecrease = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etPrompt;
      EditText etPrompt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.helpTouch;
      // No cast is needed because the field type is plain View; any view class with this id is
      // accepted.
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      id = R.id.indicator;
      LineIndicator indicator = (LineIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClosePhoto;
      ImageView ivClosePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClosePhoto == null) {
        break missingId;
      }

      id = R.id.ivCloseVideo;
      ImageView ivCloseVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivSelected1;
      ImageView ivSelected1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.ivSelected2;
      ImageView ivSelected2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.ivSound;
      // Example: if ivSound is absent, the first 15 lookups succeed, id is left at R.id.ivSound,
      // and the error names ivSound. Views after it are never checked, so only the first missing
      // id is ever reported.
      ImageView ivSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // The view with this id must be the library's RoundedImageView or a subclass; a platform
      // ImageView would fail this cast.
      RoundedImageView ivThumb = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivToselectPhoto;
      ImageView ivToselectPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToselectPhoto == null) {
        break missingId;
      }

      id = R.id.ivToselectVideo;
      ImageView ivToselectVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToselectVideo == null) {
        break missingId;
      }

      id = R.id.llNumberChoose;
      LinearLayout llNumberChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.ltLoading;
      // This lookup runs separately from lottieLoading's, so either animation view can be the one
      // reported missing.
      LottieAnimationView ltLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.lyEditPhoto;
      ConstraintLayout lyEditPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEditPhoto == null) {
        break missingId;
      }

      id = R.id.lyEditVideo;
      ConstraintLayout lyEditVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEditVideo == null) {
        break missingId;
      }

      id = R.id.lyEditing;
      ConstraintLayout lyEditing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEditing == null) {
        break missingId;
      }

      id = R.id.lySuccess;
      ConstraintLayout lySuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      id = R.id.player;
      // The view with this id must be a ShapeableImageView; a PlayerView here would fail the cast,
      // because banner2 is the playback view.
      ShapeableImageView player = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.pv2;
      ImageView pv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets the androidx appcompat Toolbar, so a platform android.widget.Toolbar in
      // the layout would fail here.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPickPhoto;
      TextView tvPickPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickPhoto == null) {
        break missingId;
      }

      id = R.id.tvPickVideo;
      TextView tvPickVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickVideo == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLibrary;
      TextView tvToLibrary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToLibrary == null) {
        break missingId;
      }

      id = R.id.tvToReset;
      TextView tvToReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToReset == null) {
        break missingId;
      }

      id = R.id.vGenerate;
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.vGray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.vTouch;
      // This is the final required lookup; once it succeeds, the block can only reach the return
      // below.
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // The root cast happens only here, after all child lookups, so a non-ConstraintLayout root
      // is detected only when every child is present. Argument order must match the constructor's
      // parameter order exactly.
      return new ActivityPhotoIntoVideoBinding((ConstraintLayout) rootView, banner2, btnDecrease,
          btnIncrease, etPrompt, helpTouch, indicator, ivBack, ivClosePhoto, ivCloseVideo, ivCoin,
          ivFailed, ivHome, ivResult, ivSelected1, ivSelected2, ivSound, ivThumb, ivToselectPhoto,
          ivToselectVideo, llNumberChoose, lottieLoading, ltLoading, lyEditPhoto, lyEditVideo,
          lyEditing, lySuccess, player, pv2, rlBottom, toolbar, tvCoin, tvGenerate, tvNumber,
          tvPickPhoto, tvPickVideo, tvProgress, tvPrompt, tvResult, tvTip, tvTitle, tvToLibrary,
          tvToReset, vGenerate, vGray, vTouch);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, carrying the resolved name, so a wrong layout fails at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
