/*
 * Wraps the dialog_lip_sync_guide layout so callers get typed references to its five image views
 * and ten text views instead of looking them up by id. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which resolves every child id in a fixed order and only then calls the private constructor.
 * Because bind is the only route to construction, a returned instance has every field filled, and
 * getRoot gives the layout root.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLipSyncGuideBinding implements ViewBinding {
  /**
   * Root of the layout: the same view object that was handed to bind, cast to ConstraintLayout,
   * and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind refuses to construct if
   * any of them cannot be found, so none is null in a live instance.
   */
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
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvWrong1;

  @NonNull
  public final TextView tvWrong2;

  @NonNull
  public final TextView tvWrong3;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null. The constructor just stores the references.
   */
  private DialogLipSyncGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight1,
      @NonNull ImageView ivTop, @NonNull ImageView ivWrong1, @NonNull ImageView ivWrong2,
      @NonNull ImageView ivWrong3, @NonNull TextView tvGuide, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeDesc, @NonNull TextView tvOk, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvWrong1,
      @NonNull TextView tvWrong2, @NonNull TextView tvWrong3) {
    this.rootView = rootView;
    this.ivRight1 = ivRight1;
    this.ivTop = ivTop;
    this.ivWrong1 = ivWrong1;
    this.ivWrong2 = ivWrong2;
    this.ivWrong3 = ivWrong3;
    this.tvGuide = tvGuide;
    this.tvNotice = tvNotice;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvOk = tvOk;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvWrong1 = tvWrong1;
    this.tvWrong2 = tvWrong2;
    this.tvWrong3 = tvWrong3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, the root's layout_ attributes from the
   * XML have no container to produce layout params for.
   */
  @NonNull
  public static DialogLipSyncGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLipSyncGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the root still gets layout params built for
    // parent, while the add itself is done explicitly just below.
    View root = inflater.inflate(R.layout.dialog_lip_sync_guide, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by id below rootView and builds the binding. It throws
   * NullPointerException naming the first id it cannot find, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static DialogLipSyncGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup returns null and control breaks out of
    // this labeled block, id still holds the failing id. With several views missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      // Example: if iv_right1 is found but iv_top is not, the break happens here with id equal to
      // R.id.iv_top, and the message ends with a name of the form package:id/iv_top.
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

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc;
      TextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast still requires the layout root
      // itself to be a ConstraintLayout.
      return new DialogLipSyncGuideBinding((ConstraintLayout) rootView, ivRight1, ivTop, ivWrong1,
          ivWrong2, ivWrong3, tvGuide, tvNotice, tvNoticeDesc, tvOk, tvTip1, tvTip2, tvTip3,
          tvWrong1, tvWrong2, tvWrong3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
