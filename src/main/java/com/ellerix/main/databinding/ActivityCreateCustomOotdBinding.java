/*
 * Gives typed access to the views of the activity_create_custom_ootd layout, so callers can use
 * fields instead of looking each view up. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each child id in a fixed order under the root and throws on the first one it
 * cannot find. If every lookup succeeds, it passes all the views to the private constructor, which
 * stores them in final fields. The root must be a ConstraintLayout, and getRoot returns it.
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

import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from bind
 * because the constructor is private, and every field is final, so a binding stays tied to one
 * inflated view tree.
 */
public final class ActivityCreateCustomOotdBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is exposed through getRoot, and bind also stores the same
   * object in the public field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PlayerView from the ExoPlayer UI library, found under R.id.banner2. Like every public field
   * here, it is never null once bind has returned, because bind throws rather than leave a slot
   * empty.
   */
  @NonNull
  public final PlayerView banner2;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  /**
   * The numbered groups (ivAdd1 to ivAdd3, ivSelected1 to ivSelected3, ivSwap1 to ivSwap3, lyEdit1
   * to lyEdit3, sbv1 to sbv3, tvToselect1 to tvToselect3) are each looked up by their own id. This
   * class does not link items that share a number.
   */
  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSwap1;

  @NonNull
  public final ImageView ivSwap2;

  @NonNull
  public final ImageView ivSwap3;

  /**
   * Declared as RoundedImageView, so if the view under R.id.iv_thumb is a plain ImageView or
   * another type, bind fails with a ClassCastException on assignment rather than with the
   * missing-view exception.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llNumberChoose;

  @NonNull
  public final ConstraintLayout lyConfig;

  @NonNull
  public final ConstraintLayout lyEdit1;

  @NonNull
  public final ConstraintLayout lyEdit2;

  @NonNull
  public final ConstraintLayout lyEdit3;

  /**
   * Not looked up by id. bind casts the root itself into this field, so main and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTemplates;

  /**
   * A ShapeBlurView from net.center.blurview, found under R.id.sbv1; sbv2 and sbv3 follow the same
   * pattern with their own ids.
   */
  @NonNull
  public final ShapeBlurView sbv1;

  @NonNull
  public final ShapeBlurView sbv2;

  @NonNull
  public final ShapeBlurView sbv3;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so a framework Toolbar under
   * R.id.toolbar would make bind fail with a ClassCastException.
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
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSelectedAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToselect1;

  @NonNull
  public final TextView tvToselect2;

  @NonNull
  public final TextView tvToselect3;

  /**
   * vGenerate and vTouch are typed only as View, so bind accepts any view class under
   * R.id.v_generate and R.id.v_touch and never fails on their type.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vTouch;

  /**
   * Private, so only bind can build a binding, after checking every lookup. Many adjacent
   * parameters share a type, so swapped arguments in the call at the end of bind would still
   * compile and put views into the wrong fields.
   */
  private ActivityCreateCustomOotdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView banner2, @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull ImageView ivAdd1, @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd3,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowResolution,
      @NonNull ImageView ivBack, @NonNull ImageView ivCoin, @NonNull ImageView ivHome,
      @NonNull ImageView ivModel, @NonNull ImageView ivResolution, @NonNull ImageView ivSelected1,
      @NonNull ImageView ivSelected2, @NonNull ImageView ivSelected3, @NonNull ImageView ivSound,
      @NonNull ImageView ivSwap1, @NonNull ImageView ivSwap2, @NonNull ImageView ivSwap3,
      @NonNull RoundedImageView ivThumb, @NonNull LinearLayout llNumberChoose,
      @NonNull ConstraintLayout lyConfig, @NonNull ConstraintLayout lyEdit1,
      @NonNull ConstraintLayout lyEdit2, @NonNull ConstraintLayout lyEdit3,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout modelSelected,
      @NonNull ConstraintLayout qualitySelected, @NonNull ConstraintLayout rlBottom,
      @NonNull RecyclerView rvTemplates, @NonNull ShapeBlurView sbv1, @NonNull ShapeBlurView sbv2,
      @NonNull ShapeBlurView sbv3, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvGenerate, @NonNull TextView tvModel, @NonNull TextView tvNumber,
      @NonNull TextView tvPick, @NonNull TextView tvResolution, @NonNull TextView tvSelectedAction,
      @NonNull TextView tvTitle, @NonNull TextView tvToselect1, @NonNull TextView tvToselect2,
      @NonNull TextView tvToselect3, @NonNull View vGenerate, @NonNull View vTouch) {
    // These are plain assignments with no checks; the @NonNull guarantees rest on bind having
    // rejected every null lookup first.
    this.rootView = rootView;
    this.banner2 = banner2;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivHome = ivHome;
    this.ivModel = ivModel;
    this.ivResolution = ivResolution;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.ivSound = ivSound;
    this.ivSwap1 = ivSwap1;
    this.ivSwap2 = ivSwap2;
    this.ivSwap3 = ivSwap3;
    this.ivThumb = ivThumb;
    this.llNumberChoose = llNumberChoose;
    this.lyConfig = lyConfig;
    this.lyEdit1 = lyEdit1;
    this.lyEdit2 = lyEdit2;
    this.lyEdit3 = lyEdit3;
    this.main = main;
    this.modelSelected = modelSelected;
    this.qualitySelected = qualitySelected;
    this.rlBottom = rlBottom;
    this.rvTemplates = rvTemplates;
    this.sbv1 = sbv1;
    this.sbv2 = sbv2;
    this.sbv3 = sbv3;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGenerate = tvGenerate;
    this.tvModel = tvModel;
    this.tvNumber = tvNumber;
    this.tvPick = tvPick;
    this.tvResolution = tvResolution;
    this.tvSelectedAction = tvSelectedAction;
    this.tvTitle = tvTitle;
    this.tvToselect1 = tvToselect1;
    this.tvToselect2 = tvToselect2;
    this.tvToselect3 = tvToselect3;
    this.vGenerate = vGenerate;
    this.vTouch = vTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed as rootView to bind, typed as ConstraintLayout
    // because bind casts it.
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomOotdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomOotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_custom_ootd, parent, false);
    // Attaching is done by hand afterwards. parent must then be non-null: with attachToParent true
    // and parent null, addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root whether or not it was attached, so the binding always wraps the
    // layout root, never the parent.
    return bind(root);
  }

  /**
   * Builds a binding for an existing root. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the children below rootView and not rootView
   * itself.
   */
  @NonNull
  public static ActivityCreateCustomOotdBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return, and reaches the throw
    // below with id still holding the failed lookup. Lookups run in the listed order, so if both
    // R.id.iv_add2 and R.id.tv_title were absent, the error names iv_add2 because it is checked
    // first.
    missingId: {
      // id is assigned before each lookup because it is the value the throw reports once a break
      // happens.
      id = R.id.banner2;
      PlayerView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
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

      id = R.id.iv_add1;
      ImageView ivAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_add3;
      ImageView ivAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_model;
      ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModel == null) {
        break missingId;
      }

      id = R.id.iv_arrow_resolution;
      ImageView ivArrowResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowResolution == null) {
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

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_resolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.iv_selected1;
      ImageView ivSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_selected3;
      ImageView ivSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected3 == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_swap1;
      ImageView ivSwap1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap1 == null) {
        break missingId;
      }

      id = R.id.iv_swap2;
      ImageView ivSwap2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap2 == null) {
        break missingId;
      }

      id = R.id.iv_swap3;
      ImageView ivSwap3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap3 == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_number_choose;
      LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.ly_config;
      ConstraintLayout lyConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyConfig == null) {
        break missingId;
      }

      id = R.id.ly_edit1;
      ConstraintLayout lyEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit1 == null) {
        break missingId;
      }

      id = R.id.ly_edit2;
      ConstraintLayout lyEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit2 == null) {
        break missingId;
      }

      id = R.id.ly_edit3;
      ConstraintLayout lyEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit3 == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. If rootView is not a ConstraintLayout,
      // this throws a ClassCastException, but only once the 25 lookups above have all succeeded;
      // an earlier missing id is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.model_selected;
      ConstraintLayout modelSelected = ViewBindings.findChildViewById(rootView, id);
      if (modelSelected == null) {
        break missingId;
      }

      id = R.id.quality_selected;
      ConstraintLayout qualitySelected = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelected == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_templates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.sbv1;
      ShapeBlurView sbv1 = ViewBindings.findChildViewById(rootView, id);
      if (sbv1 == null) {
        break missingId;
      }

      id = R.id.sbv2;
      ShapeBlurView sbv2 = ViewBindings.findChildViewById(rootView, id);
      if (sbv2 == null) {
        break missingId;
      }

      id = R.id.sbv3;
      ShapeBlurView sbv3 = ViewBindings.findChildViewById(rootView, id);
      if (sbv3 == null) {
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

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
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

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_selected_action;
      TextView tvSelectedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toselect1;
      TextView tvToselect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToselect1 == null) {
        break missingId;
      }

      id = R.id.tv_toselect2;
      TextView tvToselect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToselect2 == null) {
        break missingId;
      }

      id = R.id.tv_toselect3;
      TextView tvToselect3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToselect3 == null) {
        break missingId;
      }

      id = R.id.v_generate;
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      // This is the last of 47 child lookups; reaching the return below means every one of them
      // found a view.
      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main, so both fields refer to one object.
      // Arguments are positional and must line up with the constructor's parameter list.
      return new ActivityCreateCustomOotdBinding((ConstraintLayout) rootView, banner2, btnDecrease,
          btnIncrease, ivAdd1, ivAdd2, ivAdd3, ivArrowModel, ivArrowResolution, ivBack, ivCoin,
          ivHome, ivModel, ivResolution, ivSelected1, ivSelected2, ivSelected3, ivSound, ivSwap1,
          ivSwap2, ivSwap3, ivThumb, llNumberChoose, lyConfig, lyEdit1, lyEdit2, lyEdit3, main,
          modelSelected, qualitySelected, rlBottom, rvTemplates, sbv1, sbv2, sbv3, toolbar, tvCoin,
          tvGenerate, tvModel, tvNumber, tvPick, tvResolution, tvSelectedAction, tvTitle,
          tvToselect1, tvToselect2, tvToselect3, vGenerate, vTouch);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // ending in id/iv_add2 when that lookup failed. If the root's resources do not know the id, it
    // throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field. A layout variant
    // that lacks any one of these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
