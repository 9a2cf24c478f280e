/*
 * Inflates or wraps the activity_lip_sync_video_template layout and exposes typed references to
 * its toolbar, image buttons, refresh container, video list and labels. The two inflate overloads
 * delegate to bind, which checks the required children one by one and builds an instance only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing ID. The
 * root is exposed twice, through getRoot and through the main field.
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

public final class ActivityLipSyncVideoTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by a child lookup.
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

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ActivityLipSyncVideoTemplateBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLipSyncVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent; the caller attaches it,
    // typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLipSyncVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lip_sync_video_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLipSyncVideoTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the failing view; for example, if
    // ivHome is absent, id still holds R.id.ivHome and the later views are not searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById searches only
      // rootView's children and their descendants and would never match the root itself. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      // The result is typed by generic inference, so if the view with this ID is of another class,
      // the assignment throws ClassCastException rather than returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityLipSyncVideoTemplateBinding((ConstraintLayout) rootView, ivBack, ivHome,
          ivUpload, main, refreshLayout, rvVideo, toolbar, tvTitle, tvUpload);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so the
    // error names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
