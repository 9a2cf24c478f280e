/*
 * Binds the activity_create_text2_video_template layout to typed, final view references, so
 * callers reach its views without repeated lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or hands an already inflated root straight
 * to bind. bind resolves every child by ID in a fixed order and stops at the first absent one.
 * Only after all lookups succeed does it call the private constructor, so an instance never holds
 * a null view. The root must be a ConstraintLayout, and it is exposed both through getRoot and
 * through the main field.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

public final class ActivityCreateText2VideoTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExoPlayer UI player view; like every field here it is assigned once in the constructor and is
   * non-null because bind rejects any missing view.
   */
  @NonNull
  public final PlayerView banner2;

  @NonNull
  public final ConstraintLayout durationSelected;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowRatio;

  @NonNull
  public final ImageView ivArrowResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ImageView ivSound;

  /**
   * A RoundedImageView rather than a platform ImageView, so its lookup in bind is typed to that
   * class and fails if another view type carries this ID.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final HorizontalScrollView lyConfig;

  /**
   * Same instance as rootView. bind casts the root instead of searching for it, because
   * findChildViewById only scans descendants and skips the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ConstraintLayout numSelected;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout ratioSelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RecyclerView rvTemplates;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * appcompat class under this ID.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTitle;

  /**
   * vGenerate and vTouch are typed only as View, so any view class under these IDs passes the
   * lookup.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vTouch;

  /**
   * Private so that only bind, after confirming every view exists, can build an instance; each
   * argument is stored unchanged in its same-named field.
   */
  private ActivityCreateText2VideoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView banner2, @NonNull ConstraintLayout durationSelected,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowRatio,
      @NonNull ImageView ivArrowResolution, @NonNull ImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivDuration, @NonNull ImageView ivEdit, @NonNull ImageView ivHome,
      @NonNull ImageView ivModel, @NonNull ImageView ivNum, @NonNull ImageView ivRatio,
      @NonNull ImageView ivResolution, @NonNull ImageView ivSound,
      @NonNull RoundedImageView ivThumb, @NonNull HorizontalScrollView lyConfig,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout modelSelected,
      @NonNull ConstraintLayout numSelected, @NonNull ConstraintLayout qualitySelected,
      @NonNull ConstraintLayout ratioSelected, @NonNull ConstraintLayout rlBottom,
      @NonNull RecyclerView rvTemplates, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvDuration, @NonNull TextView tvGenerate, @NonNull TextView tvModel,
      @NonNull TextView tvNum, @NonNull TextView tvRatio, @NonNull TextView tvResolution,
      @NonNull TextView tvTitle, @NonNull View vGenerate, @NonNull View vTouch) {
    this.rootView = rootView;
    this.banner2 = banner2;
    this.durationSelected = durationSelected;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowRatio = ivArrowRatio;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivDuration = ivDuration;
    this.ivEdit = ivEdit;
    this.ivHome = ivHome;
    this.ivModel = ivModel;
    this.ivNum = ivNum;
    this.ivRatio = ivRatio;
    this.ivResolution = ivResolution;
    this.ivSound = ivSound;
    this.ivThumb = ivThumb;
    this.lyConfig = lyConfig;
    this.main = main;
    this.modelSelected = modelSelected;
    this.numSelected = numSelected;
    this.qualitySelected = qualitySelected;
    this.ratioSelected = ratioSelected;
    this.rlBottom = rlBottom;
    this.rvTemplates = rvTemplates;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvModel = tvModel;
    this.tvNum = tvNum;
    this.tvRatio = tvRatio;
    this.tvResolution = tvResolution;
    this.tvTitle = tvTitle;
    this.vGenerate = vGenerate;
    this.vTouch = vTouch;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so the root can be used as one
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the root's layout_ attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static ActivityCreateText2VideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityCreateText2VideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than
    // parent. A non-null parent still supplies LayoutParams for that root, and the separate
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_create_text2_video_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateText2VideoTemplateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id is
    // declared outside the block so it still holds the failing ID after the break. Because lookups
    // run in this order, if both ivBack and tvTitle were absent, the message would name ivBack
    // only.
    missingId: {
      id = R.id.banner2;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this ID throws ClassCastException here instead
      // of breaking to the error path.
      PlayerView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.durationSelected;
      ConstraintLayout durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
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

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.ivNum;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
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

      id = R.id.lyConfig;
      HorizontalScrollView lyConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyConfig == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root of another type fails with ClassCastException only
      // after the seventeen lookups above it have all succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.modelSelected;
      ConstraintLayout modelSelected = ViewBindings.findChildViewById(rootView, id);
      if (modelSelected == null) {
        break missingId;
      }

      id = R.id.numSelected;
      ConstraintLayout numSelected = ViewBindings.findChildViewById(rootView, id);
      if (numSelected == null) {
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

      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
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

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vGenerate;
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.vTouch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. rootView is cast again for the first
      // argument, which is why the rootView and main fields end up holding the same object.
      return new ActivityCreateText2VideoTemplateBinding((ConstraintLayout) rootView, banner2,
          durationSelected, ivArrowModel, ivArrowRatio, ivArrowResolution, ivBack, ivCoin,
          ivDuration, ivEdit, ivHome, ivModel, ivNum, ivRatio, ivResolution, ivSound, ivThumb,
          lyConfig, main, modelSelected, numSelected, qualitySelected, ratioSelected, rlBottom,
          rvTemplates, toolbar, tvCoin, tvDuration, tvGenerate, tvModel, tvNum, tvRatio, tvResolution,
          tvTitle, vGenerate, vTouch);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing tvTitle
    // is reported by a name ending in id/tvTitle rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result meaningful: a caller gets either a complete
    // binding or this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
