/*
 * Binds the dialog_upload_video_guide layout, whose root is a NestedScrollView, to fifteen typed
 * child views: five images and ten text views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, and only when all are found does it call the private
 * constructor with them; there is no partial result. The binding keeps no other state, so it is
 * only as current as the tree it was built from.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

/**
 * Final and built only through bind, so each instance matches exactly one inflated tree.
 */
public final class DialogUploadVideoGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWrong1;

  @NonNull
  public final ImageView ivWrong2;

  @NonNull
  public final ImageView ivWrong3;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final TextView tvWrong1;

  @NonNull
  public final TextView tvWrong2;

  @NonNull
  public final TextView tvWrong3;

  /**
   * Sixteen parameters in the same order as the fields; the order matters because bind passes
   * arguments positionally and many share the TextView type, so a swap would compile yet bind the
   * wrong views.
   */
  private DialogUploadVideoGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivRight1, @NonNull ImageView ivTop, @NonNull ImageView ivWrong1,
      @NonNull ImageView ivWrong2, @NonNull ImageView ivWrong3, @NonNull TextView tvDesc1,
      @NonNull TextView tvGuide, @NonNull TextView tvOk, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvVideoTip,
      @NonNull TextView tvWrong1, @NonNull TextView tvWrong2, @NonNull TextView tvWrong3) {
    this.rootView = rootView;
    this.ivRight1 = ivRight1;
    this.ivTop = ivTop;
    this.ivWrong1 = ivWrong1;
    this.ivWrong2 = ivWrong2;
    this.ivWrong3 = ivWrong3;
    this.tvDesc1 = tvDesc1;
    this.tvGuide = tvGuide;
    this.tvOk = tvOk;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvVideoTip = tvVideoTip;
    this.tvWrong1 = tvWrong1;
    this.tvWrong2 = tvWrong2;
    this.tvWrong3 = tvWrong3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without parent layout params; fine when the root goes straight into a dialog's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on; parent gives layout params and the view is added below,
    // so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadVideoGuideBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Fifteen lookups run in field order; a layout missing both tv_tip2 and tv_wrong3 reports only
    // tv_tip2, so fixing one missing id can reveal the next on the following run.
    missingId: {
      id = R.id.iv_right1;
      // Each result is cast on assignment, so a view under this id of another class throws
      // ClassCastException instead of the missing-id error.
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wrong1;
      ImageView ivWrong1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong1 == null) {
        break missingId;
      }

      id = R.id.iv_wrong2;
      ImageView ivWrong2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong2 == null) {
        break missingId;
      }

      id = R.id.iv_wrong3;
      ImageView ivWrong3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong3 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = R.id.tv_wrong1;
      TextView tvWrong1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong1 == null) {
        break missingId;
      }

      id = R.id.tv_wrong2;
      TextView tvWrong2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong2 == null) {
        break missingId;
      }

      id = R.id.tv_wrong3;
      TextView tvWrong3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong3 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a tree not rooted in a NestedScrollView throws
      // ClassCastException only after all fifteen children were found.
      return new DialogUploadVideoGuideBinding((NestedScrollView) rootView, ivRight1, ivTop,
          ivWrong1, ivWrong2, ivWrong3, tvDesc1, tvGuide, tvOk, tvTip1, tvTip2, tvTip3, tvVideoTip,
          tvWrong1, tvWrong2, tvWrong3);
    }
    // Reached only through a break; getResourceName turns the failing id into a package:type/entry
    // name, for example one ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
