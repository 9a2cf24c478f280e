/*
 * Gives typed, non-null references to the views of the activity_immersive_shorts layout, so an
 * activity can use them without doing its own lookups. Either inflate overload inflates the layout
 * detached, optionally adds it to a parent, and hands the layout's root to bind. bind looks up
 * each required id below that root in a fixed order, leaves at the first one not found and throws
 * a NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor. The add-asset entry is wrapped in its own ItemImmersiveAssetAddBinding, and lyRoot
 * is the root view itself rather than a looked-up child.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.dv.view.RichEditText;

import com.ellerix.main.R;

public final class ActivityImmersiveShortsBinding implements ViewBinding {
  /**
   * Same object as lyRoot: bind casts the view it receives to ConstraintLayout for both, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the view under btn_add_asset and passes it to
   * ItemImmersiveAssetAddBinding.bind, so the entry's inner views are reached through this object
   * instead of as fields here.
   */
  @NonNull
  public final ItemImmersiveAssetAddBinding btnAddAsset;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final ConstraintLayout clGuideOverlay;

  @NonNull
  public final ConstraintLayout durationSelected;

  @NonNull
  public final RichEditText etPrompt;

  @NonNull
  public final ConstraintLayout flPromptContainer;

  @NonNull
  public final ImageView ivArrowDuration;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowRatio;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivGuideLine;

  @NonNull
  public final ImageView ivGuideStep2Btn;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivRatio;

  /**
   * Held as a TextView, as is ivUndo below, so code using it gets the TextView API and not the
   * ImageView one.
   */
  @NonNull
  public final TextView ivReferVideo;

  @NonNull
  public final TextView ivUndo;

  @NonNull
  public final LinearLayout llGuideStep1Btn;

  @NonNull
  public final LinearLayout llNumberChoose;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final LinearLayout lyConfigChips;

  @NonNull
  public final FrameLayout lyGuideDialog;

  @NonNull
  public final LinearLayout lyPromptTools;

  /**
   * Not looked up by id: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final LinearLayout lyUpload;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ConstraintLayout ratioSelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RecyclerView rvAssets;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPromptTitle;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadDesc;

  @NonNull
  public final TextView tvUploadTip;

  @NonNull
  public final TextView tvUploadTitle;

  /**
   * Typed as a plain View, as is vTouch, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final FrameLayout vGuideHighlighter;

  @NonNull
  public final View vTouch;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded. The constructor itself stores the arguments without checking them.
   */
  private ActivityImmersiveShortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemImmersiveAssetAddBinding btnAddAsset, @NonNull ImageView btnDecrease,
      @NonNull ImageView btnIncrease, @NonNull ConstraintLayout clGuideOverlay,
      @NonNull ConstraintLayout durationSelected, @NonNull RichEditText etPrompt,
      @NonNull ConstraintLayout flPromptContainer, @NonNull ImageView ivArrowDuration,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowRatio, @NonNull ImageView ivAt,
      @NonNull ImageView ivBack, @NonNull ImageView ivCoin, @NonNull ImageView ivDuration,
      @NonNull ImageView ivGuideClose, @NonNull ImageView ivGuideLine,
      @NonNull ImageView ivGuideStep2Btn, @NonNull ImageView ivModel, @NonNull ImageView ivRatio,
      @NonNull TextView ivReferVideo, @NonNull TextView ivUndo,
      @NonNull LinearLayout llGuideStep1Btn, @NonNull LinearLayout llNumberChoose,
      @NonNull LottieAnimationView ltLoading, @NonNull LinearLayout lyConfigChips,
      @NonNull FrameLayout lyGuideDialog, @NonNull LinearLayout lyPromptTools,
      @NonNull ConstraintLayout lyRoot, @NonNull LinearLayout lyUpload,
      @NonNull ConstraintLayout modelSelected, @NonNull ConstraintLayout ratioSelected,
      @NonNull ConstraintLayout rlBottom, @NonNull RecyclerView rvAssets,
      @NonNull RecyclerView rvTemplates, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCharCount, @NonNull TextView tvCoin,
      @NonNull TextView tvDuration, @NonNull TextView tvGenerate, @NonNull TextView tvModel,
      @NonNull TextView tvNumber, @NonNull TextView tvPromptTitle, @NonNull TextView tvRatio,
      @NonNull TextView tvTemplateTitle, @NonNull TextView tvTitle, @NonNull TextView tvUploadDesc,
      @NonNull TextView tvUploadTip, @NonNull TextView tvUploadTitle, @NonNull View vGenerate,
      @NonNull FrameLayout vGuideHighlighter, @NonNull View vTouch) {
    this.rootView = rootView;
    this.btnAddAsset = btnAddAsset;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.clGuideOverlay = clGuideOverlay;
    this.durationSelected = durationSelected;
    this.etPrompt = etPrompt;
    this.flPromptContainer = flPromptContainer;
    this.ivArrowDuration = ivArrowDuration;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowRatio = ivArrowRatio;
    this.ivAt = ivAt;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivDuration = ivDuration;
    this.ivGuideClose = ivGuideClose;
    this.ivGuideLine = ivGuideLine;
    this.ivGuideStep2Btn = ivGuideStep2Btn;
    this.ivModel = ivModel;
    this.ivRatio = ivRatio;
    this.ivReferVideo = ivReferVideo;
    this.ivUndo = ivUndo;
    this.llGuideStep1Btn = llGuideStep1Btn;
    this.llNumberChoose = llNumberChoose;
    this.ltLoading = ltLoading;
    this.lyConfigChips = lyConfigChips;
    this.lyGuideDialog = lyGuideDialog;
    this.lyPromptTools = lyPromptTools;
    this.lyRoot = lyRoot;
    this.lyUpload = lyUpload;
    this.modelSelected = modelSelected;
    this.ratioSelected = ratioSelected;
    this.rlBottom = rlBottom;
    this.rvAssets = rvAssets;
    this.rvTemplates = rvTemplates;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCharCount = tvCharCount;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvModel = tvModel;
    this.tvNumber = tvNumber;
    this.tvPromptTitle = tvPromptTitle;
    this.tvRatio = tvRatio;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvTitle = tvTitle;
    this.tvUploadDesc = tvUploadDesc;
    this.tvUploadTip = tvUploadTip;
    this.tvUploadTitle = tvUploadTitle;
    this.vGenerate = vGenerate;
    this.vGuideHighlighter = vGuideHighlighter;
    this.vTouch = vTouch;
  }

  /**
   * Returns the layout's own root, not the parent it may have been added to, because inflate
   * always binds the view returned by a detached inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's
   * layout_width and layout_height are not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityImmersiveShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImmersiveShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's root rather than parent,
    // which bind needs. When parent is given, it still decides the LayoutParams type for that
    // root.
    View root = inflater.inflate(R.layout.activity_immersive_shorts, parent, false);
    // attachToParent true requires a non-null parent. With null, addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_immersive_shorts and a ConstraintLayout; any other view
   * either fails a lookup or fails the cast further down.
   */
  @NonNull
  public static ActivityImmersiveShortsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_asset;
      // Found as a plain View because only the nested binding built from it is kept, not the view
      // itself.
      View btnAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAsset == null) {
        break missingId;
      }
      // The nested binding is built before the next id is checked, so any exception from
      // ItemImmersiveAssetAddBinding.bind surfaces here before the remaining ids are looked up.
      ItemImmersiveAssetAddBinding binding_btnAddAsset = ItemImmersiveAssetAddBinding.bind(btnAddAsset);

      id = R.id.btn_decrease;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. Its result is generic, so assigning it to ImageView throws ClassCastException when the
      // view under btn_decrease is of another class.
      ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.cl_guide_overlay;
      ConstraintLayout clGuideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clGuideOverlay == null) {
        break missingId;
      }

      // duration_selected, model_selected and ratio_selected are all held as ConstraintLayout, so
      // each needs that class or a subclass under its id.
      id = R.id.duration_selected;
      ConstraintLayout durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
        break missingId;
      }

      id = R.id.et_prompt;
      // RichEditText comes from this app's dv.view package. A plain EditText under et_prompt would
      // pass the null check but fail the assignment with ClassCastException.
      RichEditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.fl_prompt_container;
      ConstraintLayout flPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPromptContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_duration;
      ImageView ivArrowDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDuration == null) {
        break missingId;
      }

      id = R.id.iv_arrow_model;
      ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModel == null) {
        break missingId;
      }

      id = R.id.iv_arrow_ratio;
      ImageView ivArrowRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRatio == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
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

      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      ImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_line;
      ImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_guide_step2_btn;
      ImageView ivGuideStep2Btn = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideStep2Btn == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.iv_refer_video;
      // The result is held as a TextView although its neighbours are ImageViews; an ImageView
      // under iv_refer_video would fail the assignment, since ImageView does not extend TextView.
      TextView ivReferVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivReferVideo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      TextView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ll_guide_step1_btn;
      LinearLayout llGuideStep1Btn = ViewBindings.findChildViewById(rootView, id);
      if (llGuideStep1Btn == null) {
        break missingId;
      }

      id = R.id.ll_number_choose;
      LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.lt_loading;
      // Typed as LottieAnimationView, so the view under lt_loading must be that class or a
      // subclass of it.
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.ly_config_chips;
      LinearLayout lyConfigChips = ViewBindings.findChildViewById(rootView, id);
      if (lyConfigChips == null) {
        break missingId;
      }

      id = R.id.ly_guide_dialog;
      FrameLayout lyGuideDialog = ViewBindings.findChildViewById(rootView, id);
      if (lyGuideDialog == null) {
        break missingId;
      }

      id = R.id.ly_prompt_tools;
      LinearLayout lyPromptTools = ViewBindings.findChildViewById(rootView, id);
      if (lyPromptTools == null) {
        break missingId;
      }

      // The cast runs here without touching id. If the root is not a ConstraintLayout, it throws
      // ClassCastException after the preceding lookups have passed and before ly_upload is
      // checked, so no missing-id message is produced.
      ConstraintLayout lyRoot = (ConstraintLayout) rootView;

      // Example of the order rule: if both ly_upload and tv_title are absent, id holds
      // R.id.ly_upload when the break runs, so the message names ly_upload and tv_title is never
      // looked up.
      id = R.id.ly_upload;
      LinearLayout lyUpload = ViewBindings.findChildViewById(rootView, id);
      if (lyUpload == null) {
        break missingId;
      }

      id = R.id.model_selected;
      ConstraintLayout modelSelected = ViewBindings.findChildViewById(rootView, id);
      if (modelSelected == null) {
        break missingId;
      }

      id = R.id.ratio_selected;
      ConstraintLayout ratioSelected = ViewBindings.findChildViewById(rootView, id);
      if (ratioSelected == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_assets;
      // This is the androidx RecyclerView, so a RecyclerView class from another package under
      // rv_assets fails the assignment.
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.rv_templates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Toolbar is the androidx.appcompat class, which does not extend android.widget.Toolbar, so
      // a platform Toolbar under this id fails the assignment with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tv_prompt_title;
      TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_desc;
      TextView tvUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.v_generate;
      // Any view class passes this assignment, so only the null check can fail for v_generate.
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.v_guide_highlighter;
      // v_guide_highlighter must be a FrameLayout or a subclass, whatever its field name's prefix
      // suggests.
      FrameLayout vGuideHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (vGuideHighlighter == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means every id above was found with a view of
      // its declared class.
      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as lyRoot. The arguments must follow the
      // constructor's parameter order: many share a type, so swapping two TextViews would still
      // compile but bind each field to the wrong view.
      return new ActivityImmersiveShortsBinding((ConstraintLayout) rootView, binding_btnAddAsset,
          btnDecrease, btnIncrease, clGuideOverlay, durationSelected, etPrompt, flPromptContainer,
          ivArrowDuration, ivArrowModel, ivArrowRatio, ivAt, ivBack, ivCoin, ivDuration,
          ivGuideClose, ivGuideLine, ivGuideStep2Btn, ivModel, ivRatio, ivReferVideo, ivUndo,
          llGuideStep1Btn, llNumberChoose, ltLoading, lyConfigChips, lyGuideDialog, lyPromptTools,
          lyRoot, lyUpload, modelSelected, ratioSelected, rlBottom, rvAssets, rvTemplates,
          scrollView, toolbar, tvCharCount, tvCoin, tvDuration, tvGenerate, tvModel, tvNumber,
          tvPromptTitle, tvRatio, tvTemplateTitle, tvTitle, tvUploadDesc, tvUploadTip,
          tvUploadTitle, vGenerate, vGuideHighlighter, vTouch);
    }
    // Reached only through a break, when id holds the first id not found. getResourceName returns
    // it as package:type/entry, so a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that does not match these fields fail at bind time, rather than
    // later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
