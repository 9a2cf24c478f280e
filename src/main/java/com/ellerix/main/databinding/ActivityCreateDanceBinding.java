/*
 * Finds the views of the activity_create_dance layout by id and keeps each one in a final field,
 * so callers reach them without repeated findViewById calls. Control runs one way: either inflate
 * overload inflates the layout and hands its root to bind, and bind looks up every child id in a
 * fixed order. Only when all of them are found does bind call the private constructor. bind also
 * works on its own, on a view tree inflated elsewhere from the same layout. The resulting object
 * holds no state beyond these view references, and it adds no listeners, adapters or content to
 * any view.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.ellerix.main.R;

/**
 * Instances come only from bind, so holding one means every listed child was present and of its
 * declared type when bind ran; a layout change that drops or renames one of these ids makes bind
 * throw instead of leaving a null field.
 */
public final class ActivityCreateDanceBinding implements ViewBinding {
  /**
   * The top of the bound tree, stored after the cast in bind; getRoot hands it back as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ExoPlayer UI PlayerView, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView banner2;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  /**
   * Declared as plain View, so any widget type under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View helpTouch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSound;

  /**
   * A RoundedImageView from the com.arc.fast library rather than a platform ImageView, so callers
   * can use that class's own methods without a cast.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivToselect;

  @NonNull
  public final LinearLayout llNumberChoose;

  /**
   * Two Lottie animation views are kept under separate ids; bind requires both, and neither is
   * started or stopped here.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final ConstraintLayout lyChoose;

  @NonNull
  public final ConstraintLayout lyEdit;

  @NonNull
  public final ConstraintLayout lyEditing;

  @NonNull
  public final ConstraintLayout lySuccess;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ImageView pv1;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  /**
   * bind sets no layout manager or adapter on this list; any such setup has to come from the
   * caller or from the layout attributes.
   */
  @NonNull
  public final RecyclerView rvDance;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under this id
   * in the layout would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLibrary;

  @NonNull
  public final TextView tvToReset;

  @NonNull
  public final TextView tvToselect;

  /**
   * Like helpTouch, these four fields are plain Views, so bind checks only that their ids exist.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vHelpLine;

  @NonNull
  public final View vTouch;

  /**
   * Private, so the only way in is through bind, which passes the looked-up views in the same
   * order as these parameters; every argument is therefore non-null.
   */
  private ActivityCreateDanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView banner2, @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull View helpTouch, @NonNull ImageView ivAdd, @NonNull ImageView ivArrowModel,
      @NonNull ImageView ivArrowResolution, @NonNull ImageView ivBack, @NonNull ImageView ivClose1,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFailed, @NonNull ImageView ivHome,
      @NonNull ImageView ivModel, @NonNull ImageView ivResolution, @NonNull ImageView ivResult,
      @NonNull ImageView ivSelected, @NonNull ImageView ivSound, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivToselect, @NonNull LinearLayout llNumberChoose,
      @NonNull LottieAnimationView lottieLoading, @NonNull LottieAnimationView ltLoading,
      @NonNull ConstraintLayout lyChoose, @NonNull ConstraintLayout lyEdit,
      @NonNull ConstraintLayout lyEditing, @NonNull ConstraintLayout lySuccess,
      @NonNull ConstraintLayout modelSelected, @NonNull ImageView pv1,
      @NonNull ConstraintLayout qualitySelected, @NonNull ConstraintLayout rlBottom,
      @NonNull RecyclerView rvDance, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvGenerate, @NonNull TextView tvModel, @NonNull TextView tvNumber,
      @NonNull TextView tvPick, @NonNull TextView tvProgress, @NonNull TextView tvResolution,
      @NonNull TextView tvResult, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvToLibrary, @NonNull TextView tvToReset, @NonNull TextView tvToselect,
      @NonNull View vGenerate, @NonNull View vGray, @NonNull View vHelpLine, @NonNull View vTouch) {
    // The root is stored as received; unlike the children, it is never looked up by id.
    this.rootView = rootView;
    this.banner2 = banner2;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.helpTouch = helpTouch;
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
    this.rvDance = rvDance;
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
   * Returns the same root object on each call; this is the view an activity would show or a parent
   * would hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build layout params for the root, so size and margin attributes on the
   * layout's root element are ignored until some parent assigns its own.
   */
  @NonNull
  public static ActivityCreateDanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and that root is what bind must receive; the parent, when given, still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_create_dance, parent, false);
    // Attaching is done by hand after inflation, so the returned root is the same in both cases.
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child id throws only once the root may
    // already sit inside the parent.
    return bind(root);
  }

  /**
   * Takes any view tree built from this layout, for example one set through setContentView, and
   * either returns a complete binding or throws; it never returns null or a partly filled result.
   */
  @NonNull
  public static ActivityCreateDanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    // Lookups run in field order and stop at the first absence, so only one id is ever reported.
    // If ivAdd and tvTip are both missing, id holds R.id.ivAdd at the break and the message names
    // ivAdd alone; tvTip's absence shows only after ivAdd is restored.
    missingId: {
      id = R.id.banner2;
      // findChildViewById is generic, so the type check happens at this assignment. A view that
      // exists under banner2 but is not a PlayerView throws ClassCastException here instead of
      // reaching the missing-view message, and the same holds for every typed lookup below.
      PlayerView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.btnDecrease;
      ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.helpTouch;
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivArrowModel;
      ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModel == null) {
        break missingId;
      }

      id = R.id.ivArrowResolution;
      ImageView ivArrowResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowResolution == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose1;
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivModel;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivResolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivToselect;
      ImageView ivToselect = ViewBindings.findChildViewById(rootView, id);
      if (ivToselect == null) {
        break missingId;
      }

      id = R.id.llNumberChoose;
      // The container type is checked too: a layout that swaps this LinearLayout for another
      // ViewGroup under the same id fails the cast here, even though the id is found.
      LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.ltLoading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.lyChoose;
      ConstraintLayout lyChoose = ViewBindings.findChildViewById(rootView, id);
      if (lyChoose == null) {
        break missingId;
      }

      id = R.id.lyEdit;
      ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.lyEditing;
      ConstraintLayout lyEditing = ViewBindings.findChildViewById(rootView, id);
      if (lyEditing == null) {
        break missingId;
      }

      id = R.id.lySuccess;
      ConstraintLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      id = R.id.modelSelected;
      ConstraintLayout modelSelected = ViewBindings.findChildViewById(rootView, id);
      if (modelSelected == null) {
        break missingId;
      }

      id = R.id.pv1;
      ImageView pv1 = ViewBindings.findChildViewById(rootView, id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.qualitySelected;
      ConstraintLayout qualitySelected = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelected == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvDance;
      RecyclerView rvDance = ViewBindings.findChildViewById(rootView, id);
      if (rvDance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLibrary;
      TextView tvToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvToLibrary == null) {
        break missingId;
      }

      id = R.id.tvToReset;
      TextView tvToReset = ViewBindings.findChildViewById(rootView, id);
      if (tvToReset == null) {
        break missingId;
      }

      id = R.id.tvToselect;
      TextView tvToselect = ViewBindings.findChildViewById(rootView, id);
      if (tvToselect == null) {
        break missingId;
      }

      id = R.id.vGenerate;
      // The View-typed lookups from here through vTouch, like helpTouch above, can fail only by
      // absence, because every widget is a View.
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.vGray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.vHelpLine;
      View vHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (vHelpLine == null) {
        break missingId;
      }

      id = R.id.vTouch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast comes last, so a layout whose
      // root is not a ConstraintLayout fails here with ClassCastException, after all the children
      // were found.
      return new ActivityCreateDanceBinding((ConstraintLayout) rootView, banner2, btnDecrease,
          btnIncrease, helpTouch, ivAdd, ivArrowModel, ivArrowResolution, ivBack, ivClose1, ivCoin,
          ivFailed, ivHome, ivModel, ivResolution, ivResult, ivSelected, ivSound, ivThumb,
          ivToselect, llNumberChoose, lottieLoading, ltLoading, lyChoose, lyEdit, lyEditing,
          lySuccess, modelSelected, pv1, qualitySelected, rlBottom, rvDance, toolbar, tvCoin,
          tvGenerate, tvModel, tvNumber, tvPick, tvProgress, tvResolution, tvResult, tvTip, tvTitle,
          tvToLibrary, tvToReset, tvToselect, vGenerate, vGray, vHelpLine, vTouch);
    }
    // Turns the int id back into its resource name, in package:id/entry form, so a missing tvTip
    // yields a message ending in id/tvTip rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers get no compile-time prompt to handle it; no binding object exists yet
    // when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
