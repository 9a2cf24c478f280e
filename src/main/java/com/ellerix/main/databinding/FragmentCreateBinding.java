/*
 * Binds the create screen layout, whose CoordinatorLayout root holds an app bar, a banner with its
 * indicator, a draggable discount view, a RecyclerView and a set of image, text and plain-view
 * entries, each exposed as a non-null final field. Both inflate overloads end in bind, which
 * resolves all 33 children one by one in field-declaration order and hands them by position to the
 * private constructor. The first child not found stops the walk and is reported by resource name
 * in a NullPointerException. A layout edit that drops or renames any of these IDs therefore makes
 * bind throw on every inflation.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ellerix.main.dv.view.CustomLineIndicator;
import com.ellerix.main.dv.view.MyBanner;
import com.ellerix.main.view.DraggableDiscountView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * This is the root of the layout, returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * MyBanner, CustomLineIndicator and DraggableDiscountView are app view classes. Each lookup
   * below assigns straight into that type, so a view of another class under the same ID throws
   * ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public final MyBanner banner;

  @NonNull
  public final DraggableDiscountView draggableDiscount;

  @NonNull
  public final ConstraintLayout fiveLayout;

  @NonNull
  public final CustomLineIndicator indicator;

  /**
   * The image fields share a naming pattern with the tv and v fields. Eight suffixes (2frames,
   * LongVideo, NanoBanana, Photo2video, ReferGenVideo, SeedanceVideo, Text2video, VideoExtend)
   * each appear with an iv, a tv and a v prefix; ivDiscountBanner and tvDiscount stand outside
   * that pattern.
   */
  @NonNull
  public final ImageView iv2frames;

  @NonNull
  public final ImageView ivDiscountBanner;

  @NonNull
  public final ImageView ivLongVideo;

  @NonNull
  public final ImageView ivNanoBanana;

  @NonNull
  public final ImageView ivPhoto2video;

  @NonNull
  public final ImageView ivReferGenVideo;

  @NonNull
  public final ImageView ivSeedanceVideo;

  @NonNull
  public final ImageView ivText2video;

  @NonNull
  public final ImageView ivVideoExtend;

  /**
   * lyBar is an AppBarLayout and lyInfo a ConstraintLayout; both are descendants, not the root, so
   * they are found by ID like the rest.
   */
  @NonNull
  public final AppBarLayout lyBar;

  @NonNull
  public final ConstraintLayout lyInfo;

  /**
   * This binding only holds the RecyclerView and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final TextView tv2frames;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLongVideo;

  @NonNull
  public final TextView tvNanoBanana;

  @NonNull
  public final TextView tvPhoto2video;

  @NonNull
  public final TextView tvReferGenVideo;

  @NonNull
  public final TextView tvSeedanceVideo;

  @NonNull
  public final TextView tvText2video;

  @NonNull
  public final TextView tvVideoExtend;

  /**
   * The v-prefixed fields are typed as plain View, so their lookups accept any widget class and
   * can fail only on absence, never on type.
   */
  @NonNull
  public final View v2frames;

  @NonNull
  public final View vLongVideo;

  @NonNull
  public final View vNanoBanana;

  @NonNull
  public final View vPhoto2video;

  @NonNull
  public final View vReferGenVideo;

  @NonNull
  public final View vSeedanceVideo;

  @NonNull
  public final View vText2video;

  @NonNull
  public final View vVideoExtend;

  /**
   * The constructor takes 34 parameters, many of the same type side by side. Because they are
   * matched by position only, swapping two ImageView or TextView arguments in the call from bind
   * still compiles but wires fields to the wrong views.
   */
  private FragmentCreateBinding(@NonNull CoordinatorLayout rootView, @NonNull MyBanner banner,
      @NonNull DraggableDiscountView draggableDiscount, @NonNull ConstraintLayout fiveLayout,
      @NonNull CustomLineIndicator indicator, @NonNull ImageView iv2frames,
      @NonNull ImageView ivDiscountBanner, @NonNull ImageView ivLongVideo,
      @NonNull ImageView ivNanoBanana, @NonNull ImageView ivPhoto2video,
      @NonNull ImageView ivReferGenVideo, @NonNull ImageView ivSeedanceVideo,
      @NonNull ImageView ivText2video, @NonNull ImageView ivVideoExtend,
      @NonNull AppBarLayout lyBar, @NonNull ConstraintLayout lyInfo, @NonNull RecyclerView rvFun,
      @NonNull TextView tv2frames, @NonNull TextView tvDiscount, @NonNull TextView tvLongVideo,
      @NonNull TextView tvNanoBanana, @NonNull TextView tvPhoto2video,
      @NonNull TextView tvReferGenVideo, @NonNull TextView tvSeedanceVideo,
      @NonNull TextView tvText2video, @NonNull TextView tvVideoExtend, @NonNull View v2frames,
      @NonNull View vLongVideo, @NonNull View vNanoBanana, @NonNull View vPhoto2video,
      @NonNull View vReferGenVideo, @NonNull View vSeedanceVideo, @NonNull View vText2video,
      @NonNull View vVideoExtend) {
    // These are pure assignments with no checks, so the non-null values depend on bind, the only
    // caller in this class, having tested each one first.
    this.rootView = rootView;
    this.banner = banner;
    this.draggableDiscount = draggableDiscount;
    this.fiveLayout = fiveLayout;
    this.indicator = indicator;
    this.iv2frames = iv2frames;
    this.ivDiscountBanner = ivDiscountBanner;
    this.ivLongVideo = ivLongVideo;
    this.ivNanoBanana = ivNanoBanana;
    this.ivPhoto2video = ivPhoto2video;
    this.ivReferGenVideo = ivReferGenVideo;
    this.ivSeedanceVideo = ivSeedanceVideo;
    this.ivText2video = ivText2video;
    this.ivVideoExtend = ivVideoExtend;
    this.lyBar = lyBar;
    this.lyInfo = lyInfo;
    this.rvFun = rvFun;
    this.tv2frames = tv2frames;
    this.tvDiscount = tvDiscount;
    this.tvLongVideo = tvLongVideo;
    this.tvNanoBanana = tvNanoBanana;
    this.tvPhoto2video = tvPhoto2video;
    this.tvReferGenVideo = tvReferGenVideo;
    this.tvSeedanceVideo = tvSeedanceVideo;
    this.tvText2video = tvText2video;
    this.tvVideoExtend = tvVideoExtend;
    this.v2frames = v2frames;
    this.vLongVideo = vLongVideo;
    this.vNanoBanana = vNanoBanana;
    this.vPhoto2video = vPhoto2video;
    this.vReferGenVideo = vReferGenVideo;
    this.vSeedanceVideo = vSeedanceVideo;
    this.vText2video = vText2video;
    this.vVideoExtend = vVideoExtend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters because inflation never attaches here; the next
    // step attaches explicitly and assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to report its resource name.
    int id;
    // Lookups run in field order, and each one overwrites id before searching. When a break leaves
    // this block, id names the exact child that was absent, and the children after it are never
    // searched. Example: if banner exists but draggable_discount does not, the walk stops at the
    // second lookup and the message names draggable_discount, even if later IDs are also missing.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants and takes the first direct child whose
      // subtree holds the ID, so with duplicate IDs the earliest matching branch wins.
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.draggable_discount;
      DraggableDiscountView draggableDiscount = ViewBindings.findChildViewById(rootView, id);
      if (draggableDiscount == null) {
        break missingId;
      }

      id = R.id.five_layout;
      // fiveLayout and lyInfo share the ConstraintLayout type, so only the ID decides which view
      // each field receives.
      ConstraintLayout fiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CustomLineIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_2frames;
      ImageView iv2frames = ViewBindings.findChildViewById(rootView, id);
      if (iv2frames == null) {
        break missingId;
      }

      id = R.id.iv_discount_banner;
      ImageView ivDiscountBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBanner == null) {
        break missingId;
      }

      id = R.id.iv_long_video;
      ImageView ivLongVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLongVideo == null) {
        break missingId;
      }

      id = R.id.iv_nano_banana;
      ImageView ivNanoBanana = ViewBindings.findChildViewById(rootView, id);
      if (ivNanoBanana == null) {
        break missingId;
      }

      id = R.id.iv_photo2video;
      ImageView ivPhoto2video = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2video == null) {
        break missingId;
      }

      id = R.id.iv_refer_gen_video;
      ImageView ivReferGenVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivReferGenVideo == null) {
        break missingId;
      }

      id = R.id.iv_seedance_video;
      ImageView ivSeedanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeedanceVideo == null) {
        break missingId;
      }

      id = R.id.iv_text2video;
      ImageView ivText2video = ViewBindings.findChildViewById(rootView, id);
      if (ivText2video == null) {
        break missingId;
      }

      id = R.id.iv_video_extend;
      ImageView ivVideoExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExtend == null) {
        break missingId;
      }

      id = R.id.ly_bar;
      AppBarLayout lyBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBar == null) {
        break missingId;
      }

      id = R.id.ly_info;
      ConstraintLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.tv_2frames;
      TextView tv2frames = ViewBindings.findChildViewById(rootView, id);
      if (tv2frames == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_long_video;
      TextView tvLongVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLongVideo == null) {
        break missingId;
      }

      id = R.id.tv_nano_banana;
      TextView tvNanoBanana = ViewBindings.findChildViewById(rootView, id);
      if (tvNanoBanana == null) {
        break missingId;
      }

      id = R.id.tv_photo2video;
      TextView tvPhoto2video = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto2video == null) {
        break missingId;
      }

      id = R.id.tv_refer_gen_video;
      TextView tvReferGenVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferGenVideo == null) {
        break missingId;
      }

      id = R.id.tv_seedance_video;
      TextView tvSeedanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedanceVideo == null) {
        break missingId;
      }

      id = R.id.tv_text2video;
      TextView tvText2video = ViewBindings.findChildViewById(rootView, id);
      if (tvText2video == null) {
        break missingId;
      }

      id = R.id.tv_video_extend;
      TextView tvVideoExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExtend == null) {
        break missingId;
      }

      id = R.id.v_2frames;
      View v2frames = ViewBindings.findChildViewById(rootView, id);
      if (v2frames == null) {
        break missingId;
      }

      id = R.id.v_long_video;
      View vLongVideo = ViewBindings.findChildViewById(rootView, id);
      if (vLongVideo == null) {
        break missingId;
      }

      id = R.id.v_nano_banana;
      View vNanoBanana = ViewBindings.findChildViewById(rootView, id);
      if (vNanoBanana == null) {
        break missingId;
      }

      id = R.id.v_photo2video;
      View vPhoto2video = ViewBindings.findChildViewById(rootView, id);
      if (vPhoto2video == null) {
        break missingId;
      }

      id = R.id.v_refer_gen_video;
      View vReferGenVideo = ViewBindings.findChildViewById(rootView, id);
      if (vReferGenVideo == null) {
        break missingId;
      }

      id = R.id.v_seedance_video;
      View vSeedanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (vSeedanceVideo == null) {
        break missingId;
      }

      id = R.id.v_text2video;
      View vText2video = ViewBindings.findChildViewById(rootView, id);
      if (vText2video == null) {
        break missingId;
      }

      id = R.id.v_video_extend;
      // This is the last lookup; reaching the next line means all 33 children were found.
      View vVideoExtend = ViewBindings.findChildViewById(rootView, id);
      if (vVideoExtend == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // CoordinatorLayout only now, so a root of another type fails with ClassCastException after
      // all lookups pass.
      return new FragmentCreateBinding((CoordinatorLayout) rootView, banner, draggableDiscount, fiveLayout, indicator, iv2frames, ivDiscountBanner, ivLongVideo, ivNanoBanana, ivPhoto2video, ivReferGenVideo, ivSeedanceVideo, ivText2video, ivVideoExtend, lyBar, lyInfo, rvFun, tv2frames, tvDiscount, tvLongVideo, tvNanoBanana, tvPhoto2video, tvReferGenVideo, tvSeedanceVideo, tvText2video, tvVideoExtend, v2frames, vLongVideo, vNanoBanana, vPhoto2video, vReferGenVideo, vSeedanceVideo, vText2video, vVideoExtend);
    }

    // This is reached only by a break; getResourceName turns the failing id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required ID, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
