/*
 * Binds the child views of the activity_photo_2photo_template layout to typed final fields, so
 * callers can reach each view directly instead of looking it up again. A caller either uses
 * inflate, which builds the view tree, optionally attaches it to a parent and then hands it to
 * bind, or calls bind on a tree it already has. bind looks up 38 child IDs in a fixed order and
 * stops at the first one that is absent, throwing an exception that names that ID. Only when every
 * lookup succeeds does it build the holder, with the root cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ellerix.main.dv.view.LineIndicator;

import com.ellerix.main.R;

public final class ActivityPhoto2photoTemplateBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Its type is ConstraintLayout because bind casts the root view
   * it receives; a layout whose root is another type passes every child lookup and then fails at
   * that cast.
   */
  private final ConstraintLayout rootView;

  public final PlayerView banner;

  public final ImageView btnDecrease;

  public final ImageView btnIncrease;

  public final EditText etPrompt;

  public final View helpTouch;

  public final LineIndicator indicator;

  public final ImageView ivBack;

  public final ImageView ivClose1;

  public final ImageView ivCoin;

  public final ImageView ivFailed;

  public final ImageView ivHome;

  public final ImageView ivResult;

  public final ImageView ivSelected;

  public final ImageView ivSound;

  /**
   * Declared as RoundedImageView, not ImageView, so the view behind iv_thumb in the layout must be
   * that class or a subclass; otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  public final RoundedImageView ivThumb;

  public final ImageView ivToselect;

  public final LinearLayout llNumberChoose;

  /**
   * lottieLoading and ltLoading are two separate Lottie views under different IDs (lottie_loading
   * and lt_loading), and bind requires both.
   */
  public final LottieAnimationView lottieLoading;

  public final LottieAnimationView ltLoading;

  public final ConstraintLayout lyEdit;

  public final ConstraintLayout lyEditing;

  public final ConstraintLayout lySuccess;

  public final ImageView pv1;

  public final ConstraintLayout rlBottom;

  public final Toolbar toolbar;

  public final TextView tvCoin;

  public final TextView tvGenerate;

  public final TextView tvNumber;

  public final TextView tvPick;

  public final TextView tvProgress;

  public final TextView tvPrompt;

  public final TextView tvResult;

  public final TextView tvTip;

  public final TextView tvTitle;

  public final TextView tvToLibrary;

  public final View vGenerate;

  public final View vGray;

  public final View vTouch;

  /**
   * Private, so bind is the only way to get an instance. bind passes every argument only after its
   * null check, so each public field is non-null once construction finishes.
   */
  private ActivityPhoto2photoTemplateBinding(ConstraintLayout rootView,
      PlayerView banner, ImageView btnDecrease, ImageView btnIncrease,
      EditText etPrompt, View helpTouch, LineIndicator indicator,
      ImageView ivBack, ImageView ivClose1, ImageView ivCoin,
      ImageView ivFailed, ImageView ivHome, ImageView ivResult,
      ImageView ivSelected, ImageView ivSound, RoundedImageView ivThumb,
      ImageView ivToselect, LinearLayout llNumberChoose,
      LottieAnimationView lottieLoading, LottieAnimationView ltLoading,
      ConstraintLayout lyEdit, ConstraintLayout lyEditing,
      ConstraintLayout lySuccess, ImageView pv1,
      ConstraintLayout rlBottom, Toolbar toolbar, TextView tvCoin,
      TextView tvGenerate, TextView tvNumber, TextView tvPick,
      TextView tvProgress, TextView tvPrompt, TextView tvResult,
      TextView tvTip, TextView tvTitle, TextView tvToLibrary,
      View vGenerate, View vGray, View vTouch) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etPrompt = etPrompt;
    this.helpTouch = helpTouch;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClose1 = ivClose1;
    this.ivCoin = ivCoin;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivResult = ivResult;
    this.ivSelected = ivSelected;
    this.ivSound = ivSound;
    this.ivThumb = ivThumb;
    this.ivToselect = ivToselect;
    this.llNumberChoose = llNumberChoose;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyEdit = lyEdit;
    this.lyEditing = lyEditing;
    this.lySuccess = lySuccess;
    this.pv1 = pv1;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGenerate = tvGenerate;
    this.tvNumber = tvNumber;
    this.tvPick = tvPick;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vTouch = vTouch;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the exact root given to
   * bind, so callers can use constraint-specific APIs without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout parameters from the XML are not resolved
   * against any container; this suits a root later handed to an activity's setContentView.
   */
  public static ActivityPhoto2photoTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates through the inflater, then binds; any missing child ID surfaces as the exception
   * thrown by bind, not as a null field.
   */
  public static ActivityPhoto2photoTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent; passing parent still lets LayoutInflater build layout parameters suited to
    // that container.
    View root = inflater.inflate(R.layout.activity_photo_2photo_template, parent, false);
    // attachToParent requires a non-null parent, because the next step calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing the exception is thrown
    // while the root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as one from setContentView. Each findChildViewById
   * call searches the descendants of rootView for an ID, so the lookup order below decides which
   * missing ID is reported when several are absent.
   */
  public static ActivityPhoto2photoTemplateBinding bind(View rootView) {
    // Holds the ID of the lookup currently in progress; after a break it still holds the failed
    // ID, which the code after the block turns into a readable name.
    int id;
    // Labelled block. Each break skips the return at the end and jumps to the throw, which keeps a
    // single error path for all 38 lookups.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the view comes back already typed as the variable's type.
      // A null result means no descendant has this ID, while a view of the wrong class fails with
      // ClassCastException at this assignment.
      PlayerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_decrease;
      ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.et_prompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.help_touch;
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      id = R.id.indicator;
      LineIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_1;
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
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

      // For example, if only iv_home is absent, the lookups from banner through iv_failed succeed,
      // id becomes R.id.iv_home, the break fires, and the message names iv_home; the lookups after
      // it never run.
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_toselect;
      ImageView ivToselect = ViewBindings.findChildViewById(rootView, id);
      if (ivToselect == null) {
        break missingId;
      }

      id = R.id.ll_number_choose;
      LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lt_loading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.ly_edit;
      ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.ly_editing;
      ConstraintLayout lyEditing = ViewBindings.findChildViewById(rootView, id);
      if (lyEditing == null) {
        break missingId;
      }

      id = R.id.ly_success;
      ConstraintLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
      if (lySuccess == null) {
        break missingId;
      }

      id = R.id.pv_1;
      ImageView pv1 = ViewBindings.findChildViewById(rootView, id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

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

      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned views. The cast applies to rootView itself, not
      // to a child, which is why the root type matters even though the root was never looked up by
      // ID.
      return new ActivityPhoto2photoTemplateBinding((ConstraintLayout) rootView, banner, btnDecrease,
          btnIncrease, etPrompt, helpTouch, indicator, ivBack, ivClose1, ivCoin, ivFailed, ivHome,
          ivResult, ivSelected, ivSound, ivThumb, ivToselect, llNumberChoose, lottieLoading,
          ltLoading, lyEdit, lyEditing, lySuccess, pv1, rlBottom, toolbar, tvCoin, tvGenerate,
          tvNumber, tvPick, tvProgress, tvPrompt, tvResult, tvTip, tvTitle, tvToLibrary, vGenerate,
          vGray, vTouch);
    }
    // Converts the numeric ID into its full resource name, in the package:type/entry form, so the
    // message names the view. This uses the Resources of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException. inflate and bind declare no checked exception,
    // so a layout that does not match these fields fails at binding time, not later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
