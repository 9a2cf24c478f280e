/*
 * Binds the views of the activity_create_pixverse layout to typed, final fields so callers can use
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind resolves thirty-one children by id in a fixed order and constructs the binding
 * only once every one of them is found. The first absent child stops the lookup and surfaces as a
 * NullPointerException naming that id's resource, so no partly filled binding ever exists. getRoot
 * returns the same ConstraintLayout that was inflated or passed to bind.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.dv.view.LineIndicator;
import com.youth.banner.Banner;

import com.ellerix.main.R;

/**
 * Implements ViewBinding so code that holds any binding can ask it for its root. Once construction
 * succeeds, every public field is non-null, because bind refuses to build an instance otherwise.
 */
public final class ActivityCreatePixverseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View because bind casts the root to that type, so
   * getRoot can return it without another cast.
   */
  private final ConstraintLayout rootView;

  public final Banner banner;

  public final EditText etPrompt;

  public final View helpTouch;

  public final LineIndicator indicator;

  public final ImageView ivBack;

  public final ImageView ivClose1;

  public final ImageView ivFailed;

  public final ImageView ivHome;

  public final ImageView ivResult;

  public final ImageView ivRight;

  public final ImageView ivSelected;

  public final ImageView ivToselect;

  public final LottieAnimationView lottieLoading;

  public final LottieAnimationView ltLoading;

  public final ConstraintLayout lyEdit;

  public final ConstraintLayout lyEditing;

  public final ConstraintLayout lySuccess;

  public final ImageView pv1;

  public final Toolbar toolbar;

  public final TextView tvCoin;

  public final TextView tvGenerate;

  public final TextView tvPick;

  public final TextView tvProgress;

  public final TextView tvPrompt;

  public final TextView tvResult;

  public final TextView tvTip;

  public final TextView tvTitle;

  public final TextView tvToLibrary;

  public final TextView tvToReset;

  public final View vGray;

  public final View vTouch;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes no null argument. The
   * constructor only stores references and performs no lookups of its own.
   */
  private ActivityCreatePixverseBinding(ConstraintLayout rootView,
      Banner banner, EditText etPrompt, View helpTouch,
      LineIndicator indicator, ImageView ivBack, ImageView ivClose1,
      ImageView ivFailed, ImageView ivHome, ImageView ivResult,
      ImageView ivRight, ImageView ivSelected, ImageView ivToselect,
      LottieAnimationView lottieLoading, LottieAnimationView ltLoading,
      ConstraintLayout lyEdit, ConstraintLayout lyEditing,
      ConstraintLayout lySuccess, ImageView pv1, Toolbar toolbar,
      TextView tvCoin, TextView tvGenerate, TextView tvPick,
      TextView tvProgress, TextView tvPrompt, TextView tvResult,
      TextView tvTip, TextView tvTitle, TextView tvToLibrary,
      TextView tvToReset, View vGray, View vTouch) {
    this.rootView = rootView;
    this.banner = banner;
    this.etPrompt = etPrompt;
    this.helpTouch = helpTouch;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClose1 = ivClose1;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivResult = ivResult;
    this.ivRight = ivRight;
    this.ivSelected = ivSelected;
    this.ivToselect = ivToselect;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyEdit = lyEdit;
    this.lyEditing = lyEditing;
    this.lySuccess = lySuccess;
    this.pv1 = pv1;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGenerate = tvGenerate;
    this.tvPick = tvPick;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.vGray = vGray;
    this.vTouch = vTouch;
  }

  /**
   * Returns the top view of the layout. When the binding came from the single-argument inflate,
   * this view has no parent until the caller attaches it.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. LayoutInflater then does not resolve the root's XML layout
   * parameters against a container, and the root stays detached.
   */
  public static ActivityCreatePixverseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreatePixverseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. Attaching happens through addView below, which keeps bind receiving the
    // ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.activity_create_pixverse, parent, false);
    // attachToParent true requires a non-null parent. Otherwise addView is called on null and
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be this layout's ConstraintLayout
   * root, because the final cast throws ClassCastException for any other root type.
   */
  public static ActivityCreatePixverseBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the failing id. For
    // example, if banner and etPrompt are found but helpTouch is not, id ends as R.id.helpTouch
    // and none of the later views are searched.
    missingId: {
      id = R.id.banner;
      // findChildViewById looks only at views below rootView, not at rootView itself, and returns
      // null when none has the id. Assigning the result to Banner casts it, so a view with this id
      // but a different class throws ClassCastException rather than taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivToselect;
      ImageView ivToselect = ViewBindings.findChildViewById(rootView, id);
      if (ivToselect == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // Two separate LottieAnimationView children are resolved under different ids. Both must be
      // present in the layout, or binding fails at whichever comes first.
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.ltLoading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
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

      id = R.id.pv1;
      ImageView pv1 = ViewBindings.findChildViewById(rootView, id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The type here is the androidx.appcompat Toolbar. The view with this id must be that class,
      // not the platform android.widget.Toolbar, or the cast on assignment fails.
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

      id = R.id.vGray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      id = R.id.vTouch;
      // Last lookup. Passing it means all thirty-one required children were found.
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many are the same type, such as the
      // ImageViews and TextViews, so changing the order on one side only would compile and
      // silently put the wrong views in fields.
      return new ActivityCreatePixverseBinding((ConstraintLayout) rootView, banner, etPrompt,
          helpTouch, indicator, ivBack, ivClose1, ivFailed, ivHome, ivResult, ivRight, ivSelected,
          ivToselect, lottieLoading, ltLoading, lyEdit, lyEditing, lySuccess, pv1, toolbar, tvCoin,
          tvGenerate, tvPick, tvProgress, tvPrompt, tvResult, tvTip, tvTitle, tvToLibrary,
          tvToReset, vGray, vTouch);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // exception text alone identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The throw leaves no partly
    // constructed binding for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
