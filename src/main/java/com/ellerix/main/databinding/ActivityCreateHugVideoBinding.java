/*
 * Connects the views of the activity_create_hug_video layout to typed final fields, so callers can
 * use each view directly instead of calling findViewById again. The inflate overloads build the
 * view tree from that layout resource, optionally add it to a parent, and pass the root to bind.
 * bind looks up each required child id in a fixed order and builds the binding only after every
 * lookup has returned a view. The first id that finds no view stops binding with a
 * NullPointerException that names that id, so a binding that is returned never has a null view
 * field. The root view must be a ConstraintLayout, and it is reachable both through getRoot and
 * through the lyRoot field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.ellerix.main.view.PinchImageView;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

/**
 * Holds one final reference for each required view of the layout. The constructor is private, so
 * the static bind method is the only way to get an instance, and bind calls it only after every
 * lookup has succeeded.
 */
public final class ActivityCreateHugVideoBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned by getRoot; bind stores the same object in the
   * public lyRoot field as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ExoPlayer UI PlayerView, so player methods can be called on it without a cast;
   * bind fails with a ClassCastException if the view with this id has a different type.
   */
  @NonNull
  public final PlayerView banner2;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final MaterialCardView cv1;

  @NonNull
  public final MaterialCardView cv2;

  @NonNull
  public final ConstraintLayout durationSelected;

  /**
   * Declared as EditText rather than TextView, so callers can read and edit its text through the
   * EditText API without casting.
   */
  @NonNull
  public final EditText etPrompt;

  /**
   * Declared as a plain View, so only the methods of View can be used on it without a cast.
   */
  @NonNull
  public final View helpTouch;

  @NonNull
  public final ImageView ivArrowDuration;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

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
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPicGuide;

  @NonNull
  public final ImageView ivPicGuide2;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSwap1;

  @NonNull
  public final ImageView ivSwap2;

  /**
   * Comes from the com.arc.fast rounded view library, so the layout must declare that exact class
   * under this id for the typed assignment in bind to work.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llNumberChoose;

  /**
   * There are two LottieAnimationView fields under separate ids, and each one must be found for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final ConstraintLayout lyChoose;

  @NonNull
  public final ConstraintLayout lyDemo;

  @NonNull
  public final ConstraintLayout lyEdit;

  @NonNull
  public final ConstraintLayout lyEditOne;

  @NonNull
  public final ConstraintLayout lyEditTwo;

  @NonNull
  public final ConstraintLayout lyEditing;

  @NonNull
  public final ConstraintLayout lyPop2;

  /**
   * Refers to the same object as the private rootView field, because bind casts the root instead
   * of searching for it among the children.
   */
  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final ConstraintLayout lySuccess;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final PinchImageView pv1;

  @NonNull
  public final PinchImageView pv2;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RecyclerView rvDemo;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final ShapeBlurView sbv1;

  @NonNull
  public final ShapeBlurView sbv2;

  /**
   * Declared as NestedScrollView, so callers get its scrolling API without casting.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOnePhoto;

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
  public final TextView tvTwoPhoto;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUpload1;

  @NonNull
  public final TextView tvUpload2;

  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vHelpBg;

  @NonNull
  public final View vHelpState;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTouch;

  private ActivityCreateHugVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView banner2, @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull MaterialCardView cv1, @NonNull MaterialCardView cv2,
      @NonNull ConstraintLayout durationSelected, @NonNull EditText etPrompt,
      @NonNull View helpTouch, @NonNull ImageView ivArrowDuration,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowResolution,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivClose1,
      @NonNull ImageView ivClose2, @NonNull ImageView ivCoin, @NonNull ImageView ivDuration,
      @NonNull ImageView ivFailed, @NonNull ImageView ivHome, @NonNull ImageView ivModel,
      @NonNull ImageView ivOne, @NonNull ImageView ivPicGuide, @NonNull ImageView ivPicGuide2,
      @NonNull ImageView ivResolution, @NonNull ImageView ivResult, @NonNull ImageView ivSound,
      @NonNull ImageView ivSwap1, @NonNull ImageView ivSwap2, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout llNumberChoose, @NonNull LottieAnimationView lottieLoading,
      @NonNull LottieAnimationView ltLoading, @NonNull ConstraintLayout lyChoose,
      @NonNull ConstraintLayout lyDemo, @NonNull ConstraintLayout lyEdit,
      @NonNull ConstraintLayout lyEditOne, @NonNull ConstraintLayout lyEditTwo,
      @NonNull ConstraintLayout lyEditing, @NonNull ConstraintLayout lyPop2,
      @NonNull ConstraintLayout lyRoot, @NonNull ConstraintLayout lySuccess,
      @NonNull ConstraintLayout modelSelected, @NonNull PinchImageView pv1,
      @NonNull PinchImageView pv2, @NonNull ConstraintLayout qualitySelected,
      @NonNull ConstraintLayout rlBottom, @NonNull RecyclerView rvDemo,
      @NonNull RecyclerView rvResources, @NonNull ShapeBlurView sbv1,
      @NonNull ShapeBlurView sbv2, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvCoin, @NonNull TextView tvDemo, @NonNull TextView tvDuration,
      @NonNull TextView tvGenerate, @NonNull TextView tvGuide, @NonNull TextView tvModel,
      @NonNull TextView tvNotice2, @NonNull TextView tvNumber, @NonNull TextView tvOnePhoto,
      @NonNull TextView tvPick, @NonNull TextView tvProgress, @NonNull TextView tvPrompt,
      @NonNull TextView tvResolution, @NonNull TextView tvResult, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvToLibrary, @NonNull TextView tvToReset,
      @NonNull TextView tvTwoPhoto, @NonNull TextView tvUpload, @NonNull TextView tvUpload1,
      @NonNull TextView tvUpload2, @NonNull View vGenerate, @NonNull View vGray,
      @NonNull View vHelpBg, @NonNull View vHelpState, @NonNull View vLine, @NonNull View vTouch) {
    // Each field is final and set only here, so a binding always refers to the views it was
    // created with and cannot be pointed at other views later.
    this.rootView = rootView;
    this.banner2 = banner2;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.durationSelected = durationSelected;
    this.etPrompt = etPrompt;
    this.helpTouch = helpTouch;
    this.ivArrowDuration = ivArrowDuration;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivCoin = ivCoin;
    this.ivDuration = ivDuration;
    this.ivFailed = ivFailed;
    this.ivHome = ivHome;
    this.ivModel = ivModel;
    this.ivOne = ivOne;
    this.ivPicGuide = ivPicGuide;
    this.ivPicGuide2 = ivPicGuide2;
    this.ivResolution = ivResolution;
    this.ivResult = ivResult;
    this.ivSound = ivSound;
    this.ivSwap1 = ivSwap1;
    this.ivSwap2 = ivSwap2;
    this.ivThumb = ivThumb;
    this.llNumberChoose = llNumberChoose;
    this.lottieLoading = lottieLoading;
    this.ltLoading = ltLoading;
    this.lyChoose = lyChoose;
    this.lyDemo = lyDemo;
    this.lyEdit = lyEdit;
    this.lyEditOne = lyEditOne;
    this.lyEditTwo = lyEditTwo;
    this.lyEditing = lyEditing;
    this.lyPop2 = lyPop2;
    this.lyRoot = lyRoot;
    this.lySuccess = lySuccess;
    this.modelSelected = modelSelected;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.qualitySelected = qualitySelected;
    this.rlBottom = rlBottom;
    this.rvDemo = rvDemo;
    this.rvResources = rvResources;
    this.sbv1 = sbv1;
    this.sbv2 = sbv2;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDemo = tvDemo;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvGuide = tvGuide;
    this.tvModel = tvModel;
    this.tvNotice2 = tvNotice2;
    this.tvNumber = tvNumber;
    this.tvOnePhoto = tvOnePhoto;
    this.tvPick = tvPick;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvResolution = tvResolution;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.tvTwoPhoto = tvTwoPhoto;
    this.tvUpload = tvUpload;
    this.tvUpload1 = tvUpload1;
    this.tvUpload2 = tvUpload2;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vHelpBg = vHelpBg;
    this.vHelpState = vHelpState;
    this.vLine = vLine;
    this.vTouch = vTouch;
  }

  /**
   * Meets the ViewBinding contract by returning the layout root with its narrower ConstraintLayout
   * type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind received, which is also the object held in lyRoot.
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout params from a parent and is not
   * attached anywhere, so the caller decides where the returned root is placed.
   */
  @NonNull
  public static ActivityCreateHugVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which never reaches the addView
    // branch of the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because the method calls parent.addView directly.
   */
  @NonNull
  public static ActivityCreateHugVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated layout root and
    // not the parent. A non-null parent is still used to create layout params that fit that
    // parent.
    View root = inflater.inflate(R.layout.activity_create_hug_video, parent, false);
    // The view is attached by hand after inflation, which keeps root pointing at the layout root
    // that bind needs. With parent null and attachToParent true, this branch throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a binding that fails still leaves the inflated view
    // added to the parent.
    return bind(root);
  }

  /**
   * Can be called on any view tree built from this layout, such as one inflated elsewhere.
   * rootView must be a ConstraintLayout, and every id listed below must belong to a view of the
   * declared type somewhere inside it.
   */
  @NonNull
  public static ActivityCreateHugVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after the block.
    // The return statement at the end of the block is reached only if no break has happened.
    missingId: {
      // id is updated before each lookup, so when a break happens it still holds the id that found
      // no view. Every break comes after such an assignment, which meets Java's
      // definite-assignment rule for id after the block.
      id = R.id.banner2;
      // The result is assigned to the declared type without a cast check here. If the id belongs
      // to a view of another type, the assignment throws a ClassCastException instead of reaching
      // the null check below.
      PlayerView banner2 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view in the tree has this id. The checks run in order, so only the
      // first missing id is reported, even when several are missing.
      if (banner2 == null) {
        break missingId;
      }

      // Each lookup follows the same steps: set id, look up the child, and break on null. A new
      // required view needs all three steps, plus a matching constructor parameter and field.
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

      id = R.id.cv1;
      MaterialCardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      MaterialCardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.durationSelected;
      ConstraintLayout durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivPicGuide;
      ImageView ivPicGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPicGuide == null) {
        break missingId;
      }

      id = R.id.ivPicGuide2;
      ImageView ivPicGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicGuide2 == null) {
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

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivSwap1;
      ImageView ivSwap1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap1 == null) {
        break missingId;
      }

      id = R.id.ivSwap2;
      ImageView ivSwap2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap2 == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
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

      id = R.id.lyChoose;
      ConstraintLayout lyChoose = ViewBindings.findChildViewById(rootView, id);
      if (lyChoose == null) {
        break missingId;
      }

      id = R.id.lyDemo;
      ConstraintLayout lyDemo = ViewBindings.findChildViewById(rootView, id);
      if (lyDemo == null) {
        break missingId;
      }

      id = R.id.lyEdit;
      ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.lyEditOne;
      ConstraintLayout lyEditOne = ViewBindings.findChildViewById(rootView, id);
      if (lyEditOne == null) {
        break missingId;
      }

      id = R.id.lyEditTwo;
      ConstraintLayout lyEditTwo = ViewBindings.findChildViewById(rootView, id);
      if (lyEditTwo == null) {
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

      // The root is cast instead of looked up, because lyRoot is the root view itself. This cast
      // throws a ClassCastException only when every earlier lookup has succeeded but rootView is
      // not a ConstraintLayout.
      ConstraintLayout lyRoot = (ConstraintLayout) rootView;

      // The lookups continue after the cast. For example, if lySuccess is missing, id is set to
      // R.id.lySuccess, the break skips every later lookup, and that id is reported.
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
      PinchImageView pv1 = ViewBindings.findChildViewById(rootView, id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PinchImageView pv2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rvDemo;
      RecyclerView rvDemo = ViewBindings.findChildViewById(rootView, id);
      if (rvDemo == null) {
        break missingId;
      }

      id = R.id.rvResources;
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvDemo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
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

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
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

      id = R.id.tvOnePhoto;
      TextView tvOnePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePhoto == null) {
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

      id = R.id.tvTwoPhoto;
      TextView tvTwoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoPhoto == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUpload1;
      TextView tvUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload1 == null) {
        break missingId;
      }

      id = R.id.tvUpload2;
      TextView tvUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload2 == null) {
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

      id = R.id.vHelpBg;
      View vHelpBg = ViewBindings.findChildViewById(rootView, id);
      if (vHelpBg == null) {
        break missingId;
      }

      id = R.id.vHelpState;
      View vHelpState = ViewBindings.findChildViewById(rootView, id);
      if (vHelpState == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is the last required lookup. If it passes, every local variable in the block holds a
      // non-null view of its declared type.
      id = R.id.vTouch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // The arguments must keep the same order as the constructor parameters. Several of them have
      // the same type, such as the many ImageView and TextView parameters, so swapping two of them
      // would still compile but would bind the wrong views to those fields.
      return new ActivityCreateHugVideoBinding((ConstraintLayout) rootView, banner2, btnDecrease,
          btnIncrease, cv1, cv2, durationSelected, etPrompt, helpTouch, ivArrowDuration,
          ivArrowModel, ivArrowResolution, ivBack, ivClose, ivClose1, ivClose2, ivCoin, ivDuration,
          ivFailed, ivHome, ivModel, ivOne, ivPicGuide, ivPicGuide2, ivResolution, ivResult, ivSound,
          ivSwap1, ivSwap2, ivThumb, llNumberChoose, lottieLoading, ltLoading, lyChoose, lyDemo,
          lyEdit, lyEditOne, lyEditTwo, lyEditing, lyPop2, lyRoot, lySuccess, modelSelected, pv1,
          pv2, qualitySelected, rlBottom, rvDemo, rvResources, sbv1, sbv2, scrollView, toolbar,
          tvCoin, tvDemo, tvDuration, tvGenerate, tvGuide, tvModel, tvNotice2, tvNumber, tvOnePhoto,
          tvPick, tvProgress, tvPrompt, tvResolution, tvResult, tvTip, tvTitle, tvToLibrary,
          tvToReset, tvTwoPhoto, tvUpload, tvUpload1, tvUpload2, vGenerate, vGray, vHelpBg,
          vHelpState, vLine, vTouch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing ivClose1 produces a name that ends in id/ivClose1
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the fixed prefix
    // followed by the resource name. No binding is created, and the exception goes up to whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
