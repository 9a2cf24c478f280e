/*
 * Holds typed references to the views of the activity_photo2photo_prompt layout, so callers can
 * reach each view without looking it up again. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated view to bind. Both paths end in bind,
 * which looks up every required id under the root and passes the results to the private
 * constructor. Each field is final and set once, so a binding reflects the view tree at the moment
 * it was bound. bind throws an exception naming the first id it cannot find, so the layout and
 * this class must be kept in step.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ellerix.main.dv.view.LineIndicator;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Meets the ViewBinding contract by returning from getRoot the ConstraintLayout the binding was
 * built on. Instances come only from bind, because the constructor is private.
 */
public final class ActivityPhoto2photoPromptBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout whose
   * top element is another class fails with a ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields like this one are non-null once a binding exists, because bind throws before
   * construction if any lookup returns null. Callers therefore need no null checks on them.
   */
  @NonNull
  public final PlayerView banner2;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final View helpTouch;

  /**
   * LineIndicator comes from the app's own dv.view package, so moving or renaming that class means
   * updating both this import and the layout that declares the view.
   */
  @NonNull
  public final LineIndicator indicator;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowRatio;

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
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivRatio;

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
   * RoundedImageView comes from the com.arc.fast library rather than the platform, so the layout
   * must declare that class, or a subclass of it, for this id.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivToselect;

  @NonNull
  public final ImageView ivToselect2;

  @NonNull
  public final LinearLayout llNumberChoose;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * This is a second LottieAnimationView, separate from lottieLoading. Each has its own id and its
   * own null check in bind, so removing either from the layout breaks binding.
   */
  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final LinearLayout lyConfig;

  @NonNull
  public final ConstraintLayout lyEdit;

  @NonNull
  public final ConstraintLayout lyEdit2;

  @NonNull
  public final ConstraintLayout lyEditing;

  @NonNull
  public final ConstraintLayout lySuccess;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ImageView pv1;

  @NonNull
  public final ImageView pv2;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout ratioSelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout element
   * under this id must be the appcompat class or a subclass.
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
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRatio;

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

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup; only the
   * presence of the id matters.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vTouch;

  /**
   * Parameters follow the field order exactly. Many of them share the type ImageView or TextView,
   * so swapping two arguments of the same type still compiles but silently binds the wrong views.
   */
  private ActivityPhoto2photoPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView banner2, @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull EditText etPrompt, @NonNull View helpTouch, @NonNull LineIndicator indicator,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowRatio,
      @NonNull ImageView ivArrowResolution, @NonNull ImageView ivBack, @NonNull ImageView ivClose1,
      @NonNull ImageView ivClose2, @NonNull ImageView ivCoin, @NonNull ImageView ivFailed,
      @NonNull ImageView ivHome, @NonNull ImageView ivModel, @NonNull ImageView ivRatio,
      @NonNull ImageView ivResolution, @NonNull ImageView ivResult, @NonNull ImageView ivSelected,
      @NonNull ImageView ivSelected2, @NonNull ImageView ivSound,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivToselect,
      @NonNull ImageView ivToselect2, @NonNull LinearLayout llNumberChoose,
      @NonNull LottieAnimationView lottieLoading, @NonNull LottieAnimationView ltLoading,
      @NonNull LinearLayout lyConfig, @NonNull ConstraintLayout lyEdit,
      @NonNull ConstraintLayout lyEdit2, @NonNull ConstraintLayout lyEditing,
      @NonNull ConstraintLayout lySuccess, @NonNull ConstraintLayout modelSelected,
      @NonNull ImageView pv1, @NonNull ImageView pv2, @NonNull ConstraintLayout qualitySelected,
      @NonNull ConstraintLayout ratioSelected, @NonNull ConstraintLayout rlBottom,
      @NonNull Toolbar toolbar, @NonNull TextView tvCoin, @NonNull TextView tvGenerate,
      @NonNull TextView tvModel, @NonNull TextView tvNumber, @NonNull TextView tvPick,
      @NonNull TextView tvProgress, @NonNull TextView tvPrompt, @NonNull TextView tvRatio,
      @NonNull TextView tvResolution, @NonNull TextView tvResult, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvToLibrary, @NonNull View vGenerate,
      @NonNull View vGray, @NonNull View vTouch) {
    // Stores each argument unchanged. No validation happens here, because bind has already
    // rejected every null before calling.
    this.rootView = rootView;
    this.banner2 = banner2;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etPrompt = etPrompt;
    this.helpTouch = helpTouch;
    this.indicator = indicator;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowRatio = ivArrowRatio;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivCoin = ivCoin;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivModel = ivModel;
    this.ivRatio = ivRatio;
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
    this.lyConfig = lyConfig;
    this.lyEdit = lyEdit;
    this.lyEdit2 = lyEdit2;
    this.lyEditing = lyEditing;
    this.lySuccess = lySuccess;
    this.modelSelected = modelSelected;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.qualitySelected = qualitySelected;
    this.ratioSelected = ratioSelected;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGenerate = tvGenerate;
    this.tvModel = tvModel;
    this.tvNumber = tvNumber;
    this.tvPick = tvPick;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvRatio = tvRatio;
    this.tvResolution = tvResolution;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vTouch = vTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call: the view that bind received and cast.
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater does not turn the root's layout_width and layout_height
   * attributes into LayoutParams. The caller or the container that later receives the root decides
   * its layout params.
   */
  @NonNull
  public static ActivityPhoto2photoPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoto2photoPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. LayoutInflater
    // returns the parent rather than the inflated layout when it attaches, and bind needs the
    // layout root. The parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_photo2photo_prompt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The view is added before bind runs, so if a lookup in bind fails, the inflated layout
      // stays attached to parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, including one inflated elsewhere. It only
   * reads the tree and never adds, removes or changes views.
   */
  @NonNull
  public static ActivityPhoto2photoPromptBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the constructor call and
    // lands after the block, with id still holding the failing id. Lookups run in field-name order
    // and stop at the first miss. For example, if both tvTip and vGray are absent, only tvTip is
    // reported, and vGray appears only on the next run.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found rather than the last one that was.
      id = R.id.banner2;
      // findChildViewById infers its return type from the local variable. A view that has this id
      // but is of an incompatible class throws ClassCastException at this assignment instead of
      // producing null.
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

      id = R.id.etPrompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      // helpTouch is typed as View, so unlike the typed lookups around it, this one cannot fail on
      // class, only on a missing id.
      id = R.id.helpTouch;
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The cast to LineIndicator happens here, so a layout that still declares an older class
      // name for this id fails at this line.
      LineIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivArrowModel;
      ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModel == null) {
        break missingId;
      }

      id = R.id.ivArrowRatio;
      ImageView ivArrowRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRatio == null) {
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

      id = R.id.ivRatio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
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

      id = R.id.ivThumb;
      // A plain ImageView under this id would fail here, because the variable requires
      // RoundedImageView.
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

      id = R.id.lyConfig;
      LinearLayout lyConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyConfig == null) {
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

      id = R.id.ratioSelected;
      ConstraintLayout ratioSelected = ViewBindings.findChildViewById(rootView, id);
      if (ratioSelected == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A framework Toolbar under this id fails at this assignment, because the variable is the
      // appcompat class.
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

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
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
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes only after every lookup has succeeded. A
      // missing child view is therefore reported by name before a wrong root type could raise a
      // ClassCastException. The arguments must stay in the constructor's parameter order.
      return new ActivityPhoto2photoPromptBinding((ConstraintLayout) rootView, banner2, btnDecrease,
          btnIncrease, etPrompt, helpTouch, indicator, ivArrowModel, ivArrowRatio,
          ivArrowResolution, ivBack, ivClose1, ivClose2, ivCoin, ivFailed, ivHome, ivModel, ivRatio,
          ivResolution, ivResult, ivSelected, ivSelected2, ivSound, ivThumb, ivToselect, ivToselect2,
          llNumberChoose, lottieLoading, ltLoading, lyConfig, lyEdit, lyEdit2, lyEditing, lySuccess,
          modelSelected, pv1, pv2, qualitySelected, ratioSelected, rlBottom, toolbar, tvCoin,
          tvGenerate, tvModel, tvNumber, tvPick, tvProgress, tvPrompt, tvRatio, tvResolution,
          tvResult, tvTip, tvTitle, tvToLibrary, vGenerate, vGray, vTouch);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, it gives
    // a name ending in id/vTouch when vTouch is missing, so the message names the view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which matches the non-null promise of
    // the fields. The message is the fixed prefix followed by the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
