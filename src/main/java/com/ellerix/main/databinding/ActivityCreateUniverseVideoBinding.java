/*
 * Gives typed access to the root and the 59 id-bearing child views of the
 * activity_create_universe_video layout, so calling code reaches each one through a final field
 * instead of searching the tree itself. Control runs from either inflate overload, which builds
 * the tree with LayoutInflater, into bind, which looks up every child by id in a fixed order and
 * only then calls the private constructor. An instance exists only when all 59 lookups succeed;
 * the first absent id ends binding with a NullPointerException that names it. Every field is final
 * and set once, so an instance holds nothing beyond these references.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ellerix.main.dv.view.LineIndicator;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing this
 * concrete class.
 */
public final class ActivityCreateUniverseVideoBinding implements ViewBinding {

  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts whatever
   * root it receives to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ExoPlayer's PlayerView rather than a plain View, so player-specific calls need no
   * cast; bind's typed lookup requires the layout element under this id to be that class or a
   * subclass.
   */
  @NonNull
  public final PlayerView banner;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final ConstraintLayout durationSelected;

  /**
   * Declared as EditText, unlike the TextView fields, so getText on it already returns an Editable
   * without a cast.
   */
  @NonNull
  public final EditText etPrompt;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; vGenerate,
   * vGray and vTouch are held the same way.
   */
  @NonNull
  public final View helpTouch;

  /**
   * Typed as LineIndicator from the app's own view package; bind expects the layout to declare
   * that class, or a subclass, under this id.
   */
  @NonNull
  public final LineIndicator indicator;

  @NonNull
  public final ImageView ivArrowDuration;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDuration;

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
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSound;

  /**
   * A RoundedImageView from the imported com.arc.fast library rather than a plain ImageView, so
   * the layout element under this id must be of that class for bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivToselect;

  @NonNull
  public final ImageView ivToselect2;

  @NonNull
  public final LinearLayout llNumberChoose;

  /**
   * One of two LottieAnimationView fields, with ltLoading; they come from separate ids and
   * separate lookups in bind, so either one can be missing from the layout on its own.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final LinearLayout lyConfigRow1;

  @NonNull
  public final ConstraintLayout lyEdit;

  @NonNull
  public final ConstraintLayout lyEdit2;

  @NonNull
  public final ConstraintLayout lyEditing;

  @NonNull
  public final ConstraintLayout lyPop2;

  @NonNull
  public final ConstraintLayout lySuccess;

  @NonNull
  public final ConstraintLayout lyTitle;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ImageView pv1;

  @NonNull
  public final ImageView pv2;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPrompt;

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
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vTouch;

  private ActivityCreateUniverseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView banner, @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull ConstraintLayout durationSelected, @NonNull EditText etPrompt,
      @NonNull View helpTouch, @NonNull LineIndicator indicator, @NonNull ImageView ivArrowDuration,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowResolution,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose1, @NonNull ImageView ivClose2,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDuration, @NonNull ImageView ivFailed,
      @NonNull ImageView ivHome, @NonNull ImageView ivModel, @NonNull ImageView ivResolution,
      @NonNull ImageView ivResult, @NonNull ImageView ivSelected, @NonNull ImageView ivSelected2,
      @NonNull ImageView ivSound, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivToselect, @NonNull ImageView ivToselect2,
      @NonNull LinearLayout llNumberChoose, @NonNull LottieAnimationView lottieLoading,
      @NonNull LottieAnimationView ltLoading, @NonNull LinearLayout lyConfigRow1,
      @NonNull ConstraintLayout lyEdit, @NonNull ConstraintLayout lyEdit2,
      @NonNull ConstraintLayout lyEditing, @NonNull ConstraintLayout lyPop2,
      @NonNull ConstraintLayout lySuccess, @NonNull ConstraintLayout lyTitle,
      @NonNull ConstraintLayout modelSelected, @NonNull ImageView pv1, @NonNull ImageView pv2,
      @NonNull ConstraintLayout qualitySelected, @NonNull ConstraintLayout rlBottom,
      @NonNull TextView tvCoin, @NonNull TextView tvDuration, @NonNull TextView tvGenerate,
      @NonNull TextView tvModel, @NonNull TextView tvNotice2, @NonNull TextView tvNumber,
      @NonNull TextView tvPick, @NonNull TextView tvProgress, @NonNull TextView tvPrompt,
      @NonNull TextView tvResolution, @NonNull TextView tvResult, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvToLibrary, @NonNull TextView tvToReset,
      @NonNull View vGenerate, @NonNull View vGray, @NonNull View vTouch) {
    // Plain assignments with no checks of their own; the non-null guarantee for each reference
    // comes from bind, not from this constructor.
    this.rootView = rootView;
    this.banner = banner;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.durationSelected = durationSelected;
    this.etPrompt = etPrompt;
    this.helpTouch = helpTouch;
    this.indicator = indicator;
    this.ivArrowDuration = ivArrowDuration;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivCoin = ivCoin;
    this.ivDuration = ivDuration;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivModel = ivModel;
    this.ivResolution = ivResolution;
    this.ivResult = ivResult;
    this.ivSelected = ivSelected;
    this.ivSelected2 = ivSelected2;
    this.ivSound = ivSound;
    this.ivThumb = ivThumb;
    this.ivToselect = ivToselect;
    this.ivToselect2 = ivToselect2;
    this.llNumberChoose = llNumberChoose;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyConfigRow1 = lyConfigRow1;
    this.lyEdit = lyEdit;
    this.lyEdit2 = lyEdit2;
    this.lyEditing = lyEditing;
    this.lyPop2 = lyPop2;
    this.lySuccess = lySuccess;
    this.lyTitle = lyTitle;
    this.modelSelected = modelSelected;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.qualitySelected = qualitySelected;
    this.rlBottom = rlBottom;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvModel = tvModel;
    this.tvNotice2 = tvNotice2;
    this.tvNumber = tvNumber;
    this.tvPick = tvPick;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvResolution = tvResolution;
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
   * Narrows the interface's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, namely the view that bind received, whether it came
    // from inflate or from the caller.
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater has no parent from which to build
   * LayoutParams for the root and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityCreateUniverseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for layout purposes while choosing separately whether the new
   * root is added to it.
   */
  @NonNull
  public static ActivityCreateUniverseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type from the
    // root's layout attributes, but attachToRoot is always false: with true, LayoutInflater would
    // return the parent instead of the new root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_create_universe_video, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the layout's own
    // root. With attachToParent true, parent must be non-null, since addView is called on it
    // directly and a null parent raises a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one produced by inflate here, as long as its tree holds all 59 ids
   * with the expected classes and the root itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityCreateUniverseVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break in this labeled block skips the return and lands on the error path after the
    // block, so reaching the return proves every lookup succeeded without flags or nested ifs.
    missingId: {
      // banner is searched first, so a tree lacking it fails here before any other lookup runs,
      // and the lookup order fixes which missing id is reported when several are absent.
      id = R.id.banner;
      // The generic result is cast to the declared local type at assignment, so a view of another
      // class under this id throws ClassCastException here instead of yielding null.
      PlayerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.durationSelected;
      ConstraintLayout durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
        break missingId;
      }

      // Example: if only etPrompt is missing, the four lookups above pass, id is left holding
      // R.id.etPrompt at the break, and the error names etPrompt.
      id = R.id.etPrompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.helpTouch;
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      id = R.id.indicator;
      LineIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivArrowDuration;
      ImageView ivArrowDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDuration == null) {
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

      id = R.id.ivClose2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDuration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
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

      id = R.id.ivSelected2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // The typed assignment requires a RoundedImageView here; an ordinary ImageView under this id
      // would pass the null check's predecessor step and then fail with ClassCastException.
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

      id = R.id.ivToselect2;
      ImageView ivToselect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivToselect2 == null) {
        break missingId;
      }

      id = R.id.llNumberChoose;
      LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      // lottieLoading and ltLoading are checked one after the other, so if both are absent only
      // lottieLoading is reported.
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

      id = R.id.lyConfigRow1;
      LinearLayout lyConfigRow1 = ViewBindings.findChildViewById(rootView, id);
      if (lyConfigRow1 == null) {
        break missingId;
      }

      id = R.id.lyEdit;
      ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.lyEdit2;
      ConstraintLayout lyEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit2 == null) {
        break missingId;
      }

      id = R.id.lyEditing;
      ConstraintLayout lyEditing = ViewBindings.findChildViewById(rootView, id);
      if (lyEditing == null) {
        break missingId;
      }

      id = R.id.lyPop2;
      ConstraintLayout lyPop2 = ViewBindings.findChildViewById(rootView, id);
      if (lyPop2 == null) {
        break missingId;
      }

      id = R.id.lySuccess;
      ConstraintLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      ConstraintLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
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

      id = R.id.pv2;
      ImageView pv2 = ViewBindings.findChildViewById(rootView, id);
      if (pv2 == null) {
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

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tvNotice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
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

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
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

      // vTouch is last, so its absence is reported only after the other 58 lookups have all run
      // and succeeded.
      id = R.id.vTouch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all children were found. Arguments follow the
      // constructor's parameter order one for one.
      return new ActivityCreateUniverseVideoBinding((ConstraintLayout) rootView, banner,
          btnDecrease, btnIncrease, durationSelected, etPrompt, helpTouch, indicator,
          ivArrowDuration, ivArrowModel, ivArrowResolution, ivBack, ivClose1, ivClose2, ivCoin,
          ivDuration, ivFailed, ivHome, ivModel, ivResolution, ivResult, ivSelected, ivSelected2,
          ivSound, ivThumb, ivToselect, ivToselect2, llNumberChoose, lottieLoading, ltLoading,
          lyConfigRow1, lyEdit, lyEdit2, lyEditing, lyPop2, lySuccess, lyTitle, modelSelected, pv1,
          pv2, qualitySelected, rlBottom, tvCoin, tvDuration, tvGenerate, tvModel, tvNotice2,
          tvNumber, tvPick, tvProgress, tvPrompt, tvResolution, tvResult, tvTip, tvTitle,
          tvToLibrary, tvToReset, vGenerate, vGray, vTouch);
    }
    // getResourceName turns the numeric id into package:type/entry form, so for the etPrompt
    // example the message ends with id/etPrompt rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later lookups never run; a layout missing
    // several views surfaces them one at a time across successive runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
