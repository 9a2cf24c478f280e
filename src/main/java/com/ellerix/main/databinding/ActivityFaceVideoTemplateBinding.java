/*
 * Binds the activity_face_video_template layout: it inflates or accepts a view tree whose root is
 * a ConstraintLayout and resolves eight required children, including a Toolbar, a
 * SmartRefreshLayout and a RecyclerView, into public final fields. Both inflate overloads lead
 * into bind, the only place instances are constructed. The root appears twice in the object, as
 * the value getRoot returns and as the public field main, and both refer to the same view.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ellerix.main.R;

public final class ActivityFaceVideoTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Not looked up by ID; bind stores the root view itself here, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  private ActivityFaceVideoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivUpload,
      @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideo, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivUpload = ivUpload;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvVideo = rvVideo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated view is returned rather than parent, and parent
    // only supplies layout params. Attaching happens afterwards, and only when asked for.
    View root = inflater.inflate(R.layout.activity_face_video_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVideoTemplateBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, because findChildViewById looks
      // only among the root's descendants and would not return the root itself. If the root is not
      // a ConstraintLayout, this throws ClassCastException before the refresh_layout lookup runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      // Each typed local relies on an unchecked generic cast, so a view with this ID that is not a
      // SmartRefreshLayout fails with ClassCastException rather than the missing-view error below.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // root is passed twice, once as rootView and once as main.
      return new ActivityFaceVideoTemplateBinding(root, ivBack, ivHome, ivUpload, root, refreshLayout, rvVideo, toolbar, tvTitle, tvUpload);
    }
    // Reached only through a break. getResourceName turns the numeric id of the first missing view
    // into its full resource name for the message, so a missing toolbar yields a message ending in
    // a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
