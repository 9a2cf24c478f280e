/*
 * Binds the twenty-one views of the item_library layout in one pass. inflate creates the tree from
 * R.layout.item_library and passes its root to bind. bind checks the views one ID at a time, in
 * the order of the fields, and builds the holder only when every lookup succeeds. lay is not
 * looked up: it is the root itself, so lay and getRoot() return the same object. Any absent ID
 * ends binding with a NullPointerException that carries that ID's resource name.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.dv.view.CircularProgressView;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

/**
 * Every public field is final and non-null after a successful bind, so callers can use them
 * without null checks for the life of the holder.
 */
public final class ItemLibraryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeBlurView blurview;

  public final ShapeBlurView blurview2;

  public final ShapeBlurView blurview3;

  public final ImageView ivCheck;

  /**
   * Declared as a TextView, so the view under iv_delete must be a TextView or a subclass of it.
   */
  public final TextView ivDelete;

  public final ImageView ivMore;

  public final ImageView ivPic;

  public final ImageView ivResult;

  /**
   * Holds the same ConstraintLayout as rootView, taken from the root rather than from a child
   * lookup.
   */
  public final ConstraintLayout lay;

  public final LottieAnimationView lottieLoading;

  public final TextView tvAddTime;

  public final TextView tvAgain;

  public final TextView tvDeleteWarning;

  public final TextView tvDuration;

  public final TextView tvExtend;

  /**
   * Declared as a CircularProgressView, so the view under tv_fake_progress must be that type.
   */
  public final CircularProgressView tvFakeProgress;

  public final TextView tvLoading;

  public final TextView tvReprompt;

  public final TextView tvResult;

  public final TextView tvUrl;

  /**
   * Typed only as View, so any widget with the ID v_gray passes the lookup.
   */
  public final View vGray;

  private ItemLibraryBinding(ConstraintLayout rootView, ShapeBlurView blurview,
      ShapeBlurView blurview2, ShapeBlurView blurview3,
      ImageView ivCheck, TextView ivDelete, ImageView ivMore,
      ImageView ivPic, ImageView ivResult, ConstraintLayout lay,
      LottieAnimationView lottieLoading, TextView tvAddTime,
      TextView tvAgain, TextView tvDeleteWarning, TextView tvDuration,
      TextView tvExtend, CircularProgressView tvFakeProgress,
      TextView tvLoading, TextView tvReprompt, TextView tvResult,
      TextView tvUrl, View vGray) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.blurview2 = blurview2;
    this.blurview3 = blurview3;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivMore = ivMore;
    this.ivPic = ivPic;
    this.ivResult = ivResult;
    this.lay = lay;
    this.lottieLoading = lottieLoading;
    this.tvAddTime = tvAddTime;
    this.tvAgain = tvAgain;
    this.tvDeleteWarning = tvDeleteWarning;
    this.tvDuration = tvDuration;
    this.tvExtend = tvExtend;
    this.tvFakeProgress = tvFakeProgress;
    this.tvLoading = tvLoading;
    this.tvReprompt = tvReprompt;
    this.tvResult = tvResult;
    this.tvUrl = tvUrl;
    this.vGray = vGray;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout params are therefore not created for a container
   * and must come from whoever adds the view.
   */
  public static ItemLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root returned is the layout's own root.
    // bind depends on this to cast it and search its children. Attaching, when asked, is done by
    // addView, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLibraryBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break therefore carries the ID that
    // failed. For example, if tv_url is absent, the eighteen earlier lookups succeed, id equals
    // R.id.tv_url, and the exception names tv_url.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.blurview2;
      ShapeBlurView blurview2 = ViewBindings.findChildViewById(rootView, id);
      if (blurview2 == null) {
        break missingId;
      }

      id = R.id.blurview3;
      ShapeBlurView blurview3 = ViewBindings.findChildViewById(rootView, id);
      if (blurview3 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // This cast sits between the iv_result and lottie_loading lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining IDs are checked.
      ConstraintLayout lay = (ConstraintLayout) rootView;

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_addTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_delete_warning;
      TextView tvDeleteWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWarning == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      TextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_fake_progress;
      CircularProgressView tvFakeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_reprompt;
      TextView tvReprompt = ViewBindings.findChildViewById(rootView, id);
      if (tvReprompt == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as lay. The constructor keeps both
      // references to the same view.
      return new ItemLibraryBinding((ConstraintLayout) rootView, blurview, blurview2, blurview3,
          ivCheck, ivDelete, ivMore, ivPic, ivResult, lay, lottieLoading, tvAddTime, tvAgain,
          tvDeleteWarning, tvDuration, tvExtend, tvFakeProgress, tvLoading, tvReprompt, tvResult,
          tvUrl, vGray);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
