/*
 * Holds typed references to the views of the fragment_photo layout, so callers reach each view
 * through a field instead of repeated ID lookups. Both inflate overloads build the layout from
 * R.layout.fragment_photo and pass its root to bind. bind looks up every child by ID, and only
 * when all are found does it call the private constructor, which stores each reference in a final
 * field. A caller then uses getRoot for the whole tree and the public fields for single views. If
 * the layout lacks any expected ID, bind fails at once with a NullPointerException naming that ID,
 * so no half-filled binding is ever returned.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.ellerix.main.view.HighlightView;
import com.suke.widget.SwitchButton;

import com.ellerix.main.R;

public final class FragmentPhotoBinding implements ViewBinding {
  /**
   * Root of the inflated tree as given to bind, already cast to ConstraintLayout; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final ViewPager2 fragmentContainer;

  /**
   * Declared as plain View, so the view with ID help_touch may be of any View subclass without
   * breaking bind.
   */
  @NonNull
  public final View helpTouch;

  /**
   * Custom view type from com.ellerix.main.view; the layout must declare a HighlightView, or a
   * subclass, at this ID for the lookup in bind to succeed.
   */
  @NonNull
  public final HighlightView highlightView1;

  @NonNull
  public final HighlightView highlightView2;

  @NonNull
  public final ImageView ivBgTranslateTip;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDeletePrompt;

  @NonNull
  public final ImageView ivDeleteText;

  @NonNull
  public final ImageView ivGenerate;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final ImageView ivGuide4;

  /**
   * ivGuideFive, ivGuideFour, ivGuideOne, ivGuideThree and ivGuideTwo map to their own IDs
   * (iv_guide_five and so on), distinct from iv_guide1 to iv_guide4 above; changing one set leaves
   * the other untouched.
   */
  @NonNull
  public final ImageView ivGuideFive;

  @NonNull
  public final ImageView ivGuideFour;

  @NonNull
  public final ImageView ivGuideLine5;

  @NonNull
  public final ImageView ivGuideOne;

  @NonNull
  public final ImageView ivGuideThree;

  @NonNull
  public final ImageView ivGuideTwo;

  @NonNull
  public final ImageView ivNanoBanana;

  @NonNull
  public final ImageView ivPromptAdd;

  @NonNull
  public final ImageView ivStrokeLine1;

  @NonNull
  public final ImageView ivStrokeLine2;

  @NonNull
  public final ImageView ivStrokeLine3;

  @NonNull
  public final ImageView ivStrokeLine4;

  /**
   * Declared as plain View, like helpTouch, vHelpTouchTranslate, vPromptAdd and vTouch, so any
   * view type at loading_mask is accepted.
   */
  @NonNull
  public final View loadingMask;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final AppBarLayout lyBar;

  @NonNull
  public final ConstraintLayout lyBarSub;

  @NonNull
  public final CoordinatorLayout lyCoordinator;

  @NonNull
  public final ConstraintLayout lyGuide1;

  @NonNull
  public final ConstraintLayout lyGuide2;

  @NonNull
  public final ConstraintLayout lyGuide3;

  @NonNull
  public final ConstraintLayout lyGuide4;

  @NonNull
  public final ConstraintLayout lyGuide5;

  @NonNull
  public final RecyclerView rvImageStyle;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final RecyclerView rvPrompt;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * Field name and the ID it is looked up by, sw_tranlate, are spelled the same way; renaming the
   * ID in the layout means renaming the lookup in bind too.
   */
  @NonNull
  public final SwitchButton swTranlate;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvGuide3;

  @NonNull
  public final TextView tvGuide4;

  @NonNull
  public final TextView tvGuide5;

  @NonNull
  public final TextView tvImageStyle;

  @NonNull
  public final TextView tvInspiration;

  @NonNull
  public final TextView tvMyPrompt;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvNext3;

  @NonNull
  public final TextView tvNext4;

  @NonNull
  public final TextView tvNext5;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTranslateTip;

  /**
   * Typed as TextView even though its name starts with v like the plain View fields; bind assigns
   * the view at v_generate to a TextView variable, so the layout must keep a TextView or subclass
   * there.
   */
  @NonNull
  public final TextView vGenerate;

  @NonNull
  public final View vHelpTouchTranslate;

  @NonNull
  public final View vPromptAdd;

  @NonNull
  public final View vTouch;

  /**
   * Only bind calls this, passing arguments by position in the same order as the fields. Many
   * neighbours share a type, such as the runs of ImageView and TextView, so swapping two of them
   * still compiles but wires a field to the wrong view.
   */
  private FragmentPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPrompt,
      @NonNull ViewPager2 fragmentContainer, @NonNull View helpTouch,
      @NonNull HighlightView highlightView1, @NonNull HighlightView highlightView2,
      @NonNull ImageView ivBgTranslateTip, @NonNull ImageView ivCoin,
      @NonNull ImageView ivDeletePrompt, @NonNull ImageView ivDeleteText,
      @NonNull ImageView ivGenerate, @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2,
      @NonNull ImageView ivGuide3, @NonNull ImageView ivGuide4, @NonNull ImageView ivGuideFive,
      @NonNull ImageView ivGuideFour, @NonNull ImageView ivGuideLine5,
      @NonNull ImageView ivGuideOne, @NonNull ImageView ivGuideThree,
      @NonNull ImageView ivGuideTwo, @NonNull ImageView ivNanoBanana,
      @NonNull ImageView ivPromptAdd, @NonNull ImageView ivStrokeLine1,
      @NonNull ImageView ivStrokeLine2, @NonNull ImageView ivStrokeLine3,
      @NonNull ImageView ivStrokeLine4, @NonNull View loadingMask,
      @NonNull LottieAnimationView ltLoading, @NonNull AppBarLayout lyBar,
      @NonNull ConstraintLayout lyBarSub, @NonNull CoordinatorLayout lyCoordinator,
      @NonNull ConstraintLayout lyGuide1, @NonNull ConstraintLayout lyGuide2,
      @NonNull ConstraintLayout lyGuide3, @NonNull ConstraintLayout lyGuide4,
      @NonNull ConstraintLayout lyGuide5, @NonNull RecyclerView rvImageStyle,
      @NonNull RecyclerView rvNumber, @NonNull RecyclerView rvPrompt,
      @NonNull RecyclerView rvRatio, @NonNull RecyclerView rvTemplate,
      @NonNull SwitchButton swTranlate, @NonNull TextView tvEn, @NonNull TextView tvGenerate,
      @NonNull TextView tvGuide1, @NonNull TextView tvGuide2, @NonNull TextView tvGuide3,
      @NonNull TextView tvGuide4, @NonNull TextView tvGuide5, @NonNull TextView tvImageStyle,
      @NonNull TextView tvInspiration, @NonNull TextView tvMyPrompt, @NonNull TextView tvNext1,
      @NonNull TextView tvNext2, @NonNull TextView tvNext3, @NonNull TextView tvNext4,
      @NonNull TextView tvNext5, @NonNull TextView tvNumber, @NonNull TextView tvPrompt,
      @NonNull TextView tvRatio, @NonNull TextView tvTranslateTip, @NonNull TextView vGenerate,
      @NonNull View vHelpTouchTranslate, @NonNull View vPromptAdd, @NonNull View vTouch) {
    // Stores each argument as is with no further checks; null and type checks have already been
    // done by bind before this runs.
    this.rootView = rootView;
    this.etPrompt = etPrompt;
    this.fragmentContainer = fragmentContainer;
    this.helpTouch = helpTouch;
    this.highlightView1 = highlightView1;
    this.highlightView2 = highlightView2;
    this.ivBgTranslateTip = ivBgTranslateTip;
    this.ivCoin = ivCoin;
    this.ivDeletePrompt = ivDeletePrompt;
    this.ivDeleteText = ivDeleteText;
    this.ivGenerate = ivGenerate;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.ivGuide4 = ivGuide4;
    this.ivGuideFive = ivGuideFive;
    this.ivGuideFour = ivGuideFour;
    this.ivGuideLine5 = ivGuideLine5;
    this.ivGuideOne = ivGuideOne;
    this.ivGuideThree = ivGuideThree;
    this.ivGuideTwo = ivGuideTwo;
    this.ivNanoBanana = ivNanoBanana;
    this.ivPromptAdd = ivPromptAdd;
    this.ivStrokeLine1 = ivStrokeLine1;
    this.ivStrokeLine2 = ivStrokeLine2;
    this.ivStrokeLine3 = ivStrokeLine3;
    this.ivStrokeLine4 = ivStrokeLine4;
    this.loadingMask = loadingMask;
    this.ltLoading = ltLoading;
    this.lyBar = lyBar;
    this.lyBarSub = lyBarSub;
    this.lyCoordinator = lyCoordinator;
    this.lyGuide1 = lyGuide1;
    this.lyGuide2 = lyGuide2;
    this.lyGuide3 = lyGuide3;
    this.lyGuide4 = lyGuide4;
    this.lyGuide5 = lyGuide5;
    this.rvImageStyle = rvImageStyle;
    this.rvNumber = rvNumber;
    this.rvPrompt = rvPrompt;
    this.rvRatio = rvRatio;
    this.rvTemplate = rvTemplate;
    this.swTranlate = swTranlate;
    this.tvEn = tvEn;
    this.tvGenerate = tvGenerate;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.tvGuide3 = tvGuide3;
    this.tvGuide4 = tvGuide4;
    this.tvGuide5 = tvGuide5;
    this.tvImageStyle = tvImageStyle;
    this.tvInspiration = tvInspiration;
    this.tvMyPrompt = tvMyPrompt;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvNext3 = tvNext3;
    this.tvNext4 = tvNext4;
    this.tvNext5 = tvNext5;
    this.tvNumber = tvNumber;
    this.tvPrompt = tvPrompt;
    this.tvRatio = tvRatio;
    this.tvTranslateTip = tvTranslateTip;
    this.vGenerate = vGenerate;
    this.vHelpTouchTranslate = vHelpTouchTranslate;
    this.vPromptAdd = vPromptAdd;
    this.vTouch = vTouch;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout rather than the View declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned tree is not attached
   * anywhere and the caller decides where it goes.
   */
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then be searching from the wrong view. Passing
    // the parent still lets the root's layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any expected ID fails in the same way
    // whether or not it was attached.
    return bind(root);
  }

  /**
   * Takes an already inflated root, for example one created elsewhere, and returns a binding only
   * if every expected child ID is present below it.
   */
  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception
    // naming its ID.
    int id;
    // Labeled block used as a single exit for failures: each break leaves the block and lands on
    // the lookup of the resource name below, with id still holding the ID that was not found.
    missingId: {
      // id is reassigned before every lookup so that, whichever check breaks, it names the view
      // just searched for. Example: if et_prompt is found but fragment_container is not, id equals
      // R.id.fragment_container when the break runs, and the message names fragment_container.
      id = R.id.et_prompt;
      // findChildViewById is generic and its result takes the type of the variable it is assigned
      // to; a view that exists under this ID but has an incompatible class throws
      // ClassCastException here instead of taking the missing-ID path.
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.help_touch;
      View helpTouch = ViewBindings.findChildViewById(rootView, id);
      if (helpTouch == null) {
        break missingId;
      }

      // Same check as the others, but the view found must be a HighlightView; a plain View at
      // highlight_view1 would fail with a class cast error, not with the missing-view message.
      id = R.id.highlight_view1;
      HighlightView highlightView1 = ViewBindings.findChildViewById(rootView, id);
      if (highlightView1 == null) {
        break missingId;
      }

      id = R.id.highlight_view2;
      HighlightView highlightView2 = ViewBindings.findChildViewById(rootView, id);
      if (highlightView2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_translate_tip;
      ImageView ivBgTranslateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTranslateTip == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_delete_prompt;
      ImageView ivDeletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePrompt == null) {
        break missingId;
      }

      id = R.id.iv_delete_text;
      ImageView ivDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteText == null) {
        break missingId;
      }

      id = R.id.iv_generate;
      ImageView ivGenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerate == null) {
        break missingId;
      }

      id = R.id.iv_guide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_guide4;
      ImageView ivGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide4 == null) {
        break missingId;
      }

      id = R.id.iv_guide_five;
      ImageView ivGuideFive = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFive == null) {
        break missingId;
      }

      id = R.id.iv_guide_four;
      ImageView ivGuideFour = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFour == null) {
        break missingId;
      }

      // iv_guide_line5 has no numbered counterparts in this lookup sequence; it is checked like
      // the rest and is just as required.
      id = R.id.iv_guide_line5;
      ImageView ivGuideLine5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine5 == null) {
        break missingId;
      }

      id = R.id.iv_guide_one;
      ImageView ivGuideOne = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideOne == null) {
        break missingId;
      }

      id = R.id.iv_guide_three;
      ImageView ivGuideThree = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideThree == null) {
        break missingId;
      }

      id = R.id.iv_guide_two;
      ImageView ivGuideTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTwo == null) {
        break missingId;
      }

      // Looked up and required like the rest; the field name is kept exactly as the ID
      // iv_nano_banana.
      id = R.id.iv_nano_banana;
      ImageView ivNanoBanana = ViewBindings.findChildViewById(rootView, id);
      if (ivNanoBanana == null) {
        break missingId;
      }

      id = R.id.iv_prompt_add;
      ImageView ivPromptAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptAdd == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line1;
      ImageView ivStrokeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine1 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line2;
      ImageView ivStrokeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine2 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line3;
      ImageView ivStrokeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine3 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line4;
      ImageView ivStrokeLine4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine4 == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      View loadingMask = ViewBindings.findChildViewById(rootView, id);
      if (loadingMask == null) {
        break missingId;
      }

      // The layout must use LottieAnimationView, from the com.airbnb.lottie library, at
      // lt_loading, since the result is assigned to that type.
      id = R.id.lt_loading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      // Requires an AppBarLayout at ly_bar, and a ConstraintLayout at ly_bar_sub and a
      // CoordinatorLayout at ly_coordinator in the next two lookups; nested containers are found
      // the same way as leaf views, by searching below rootView.
      id = R.id.ly_bar;
      AppBarLayout lyBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBar == null) {
        break missingId;
      }

      id = R.id.ly_bar_sub;
      ConstraintLayout lyBarSub = ViewBindings.findChildViewById(rootView, id);
      if (lyBarSub == null) {
        break missingId;
      }

      id = R.id.ly_coordinator;
      CoordinatorLayout lyCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (lyCoordinator == null) {
        break missingId;
      }

      id = R.id.ly_guide1;
      ConstraintLayout lyGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide1 == null) {
        break missingId;
      }

      id = R.id.ly_guide2;
      ConstraintLayout lyGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide2 == null) {
        break missingId;
      }

      id = R.id.ly_guide3;
      ConstraintLayout lyGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide3 == null) {
        break missingId;
      }

      id = R.id.ly_guide4;
      ConstraintLayout lyGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide4 == null) {
        break missingId;
      }

      id = R.id.ly_guide5;
      ConstraintLayout lyGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide5 == null) {
        break missingId;
      }

      // Five RecyclerView lookups follow in a row, for rv_image_style, rv_number, rv_prompt,
      // rv_ratio and rv_template; each must be present even when a screen state leaves its list
      // empty.
      id = R.id.rv_image_style;
      RecyclerView rvImageStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvImageStyle == null) {
        break missingId;
      }

      id = R.id.rv_number;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.id.rv_prompt;
      RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rvPrompt == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      // Requires a SwitchButton from com.suke.widget at sw_tranlate; the ID must be spelled
      // exactly this way in the layout.
      id = R.id.sw_tranlate;
      SwitchButton swTranlate = ViewBindings.findChildViewById(rootView, id);
      if (swTranlate == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_guide1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_guide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_guide3;
      TextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_guide4;
      TextView tvGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide4 == null) {
        break missingId;
      }

      id = R.id.tv_guide5;
      TextView tvGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide5 == null) {
        break missingId;
      }

      id = R.id.tv_image_style;
      TextView tvImageStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageStyle == null) {
        break missingId;
      }

      id = R.id.tv_inspiration;
      TextView tvInspiration = ViewBindings.findChildViewById(rootView, id);
      if (tvInspiration == null) {
        break missingId;
      }

      id = R.id.tv_my_prompt;
      TextView tvMyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrompt == null) {
        break missingId;
      }

      id = R.id.tv_next1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_next3;
      TextView tvNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3 == null) {
        break missingId;
      }

      id = R.id.tv_next4;
      TextView tvNext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext4 == null) {
        break missingId;
      }

      id = R.id.tv_next5;
      TextView tvNext5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext5 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_translate_tip;
      TextView tvTranslateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTip == null) {
        break missingId;
      }

      // Assigned to a TextView variable, so the view at v_generate must be a TextView or a
      // subclass of it.
      id = R.id.v_generate;
      TextView vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.v_help_touch_translate;
      View vHelpTouchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (vHelpTouchTranslate == null) {
        break missingId;
      }

      id = R.id.v_prompt_add;
      View vPromptAdd = ViewBindings.findChildViewById(rootView, id);
      if (vPromptAdd == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every lookup above found its view.
      id = R.id.v_touch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so the layout root must be one; if not, a
      // ClassCastException is thrown here, after all child lookups have passed. The argument list
      // must follow the constructor's parameter order exactly.
      return new FragmentPhotoBinding((ConstraintLayout) rootView, etPrompt, fragmentContainer,
          helpTouch, highlightView1, highlightView2, ivBgTranslateTip, ivCoin, ivDeletePrompt,
          ivDeleteText, ivGenerate, ivGuide1, ivGuide2, ivGuide3, ivGuide4, ivGuideFive,
          ivGuideFour, ivGuideLine5, ivGuideOne, ivGuideThree, ivGuideTwo, ivNanoBanana,
          ivPromptAdd, ivStrokeLine1, ivStrokeLine2, ivStrokeLine3, ivStrokeLine4, loadingMask,
          ltLoading, lyBar, lyBarSub, lyCoordinator, lyGuide1, lyGuide2, lyGuide3, lyGuide4,
          lyGuide5, rvImageStyle, rvNumber, rvPrompt, rvRatio, rvTemplate, swTranlate, tvEn,
          tvGenerate, tvGuide1, tvGuide2, tvGuide3, tvGuide4, tvGuide5, tvImageStyle, tvInspiration,
          tvMyPrompt, tvNext1, tvNext2, tvNext3, tvNext4, tvNext5, tvNumber, tvPrompt, tvRatio,
          tvTranslateTip, vGenerate, vHelpTouchTranslate, vPromptAdd, vTouch);
    }
    // Reached only through a break. Resources.getResourceName turns the failing numeric ID into
    // its readable form, package:type/entry, for example a name ending in id/tv_prompt when
    // tv_prompt is the first ID missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never get a binding with
    // missing views; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
