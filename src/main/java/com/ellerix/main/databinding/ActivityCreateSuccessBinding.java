/*
 * Binds the sixteen required children of the activity_create_success layout to final, typed
 * fields. inflate creates the view tree and passes its root to bind. bind resolves each child by
 * id in declaration order and constructs the binding only when all are present. The first absent
 * id is reported by name in a NullPointerException. Three fields are ConstraintLayout Group
 * helpers, which are found like any other child because Group is a View subclass.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import com.ellerix.main.R;

/**
 * Implements ViewBinding, and every public field is non-null once an instance exists.
 */
public final class ActivityCreateSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView bgLoad;

  public final Group createSuccessGroup;

  public final ImageView download;

  public final ImageView fail;

  public final Group failGroup;

  public final TextView failText;

  public final ImageView ivBack;

  public final ImageView ivRecreate;

  public final ImageView ivReport;

  public final TextView loadText;

  public final Group loadingGroup;

  public final LottieAnimationView lottieLoading;

  public final TextView photoToVideo;

  public final ViewPager2 pictureViewpager;

  public final TextView processing;

  public final RecyclerView recyclerView;

  /**
   * Reachable only through bind, which guarantees every argument is non-null. The constructor only
   * stores references.
   */
  private ActivityCreateSuccessBinding(ConstraintLayout rootView,
      ImageView bgLoad, Group createSuccessGroup, ImageView download,
      ImageView fail, Group failGroup, TextView failText,
      ImageView ivBack, ImageView ivRecreate, ImageView ivReport,
      TextView loadText, Group loadingGroup,
      LottieAnimationView lottieLoading, TextView photoToVideo,
      ViewPager2 pictureViewpager, TextView processing,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgLoad = bgLoad;
    this.createSuccessGroup = createSuccessGroup;
    this.download = download;
    this.fail = fail;
    this.failGroup = failGroup;
    this.failText = failText;
    this.ivBack = ivBack;
    this.ivRecreate = ivRecreate;
    this.ivReport = ivReport;
    this.loadText = loadText;
    this.loadingGroup = loadingGroup;
    this.lottieLoading = lottieLoading;
    this.photoToVideo = photoToVideo;
    this.pictureViewpager = pictureViewpager;
    this.processing = processing;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts to
    // ConstraintLayout. Attachment, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_create_success, parent, false);
    // A true flag with a null parent fails here, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Its children are searched, but the root
   * itself is not.
   */
  public static ActivityCreateSuccessBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so the value left after a break is the first missing child.
    // For instance, if only bgLoad and createSuccessGroup are found, id ends as R.id.download.
    missingId: {
      id = R.id.bgLoad;
      ImageView bgLoad = ViewBindings.findChildViewById(rootView, id);
      if (bgLoad == null) {
        break missingId;
      }

      id = R.id.createSuccessGroup;
      // Group extends View, so it is found by id like any widget. A view with this id that is not
      // a Group throws ClassCastException on assignment instead of reaching the missing-view
      // message.
      Group createSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (createSuccessGroup == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fail;
      ImageView fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.failGroup;
      Group failGroup = ViewBindings.findChildViewById(rootView, id);
      if (failGroup == null) {
        break missingId;
      }

      id = R.id.failText;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRecreate;
      ImageView ivRecreate = ViewBindings.findChildViewById(rootView, id);
      if (ivRecreate == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.loadText;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.photoToVideo;
      TextView photoToVideo = ViewBindings.findChildViewById(rootView, id);
      if (photoToVideo == null) {
        break missingId;
      }

      id = R.id.pictureViewpager;
      // The type is the androidx ViewPager2. A different pager class under this id would fail the
      // cast.
      ViewPager2 pictureViewpager = ViewBindings.findChildViewById(rootView, id);
      if (pictureViewpager == null) {
        break missingId;
      }

      id = R.id.processing;
      TextView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Final lookup. Passing it means all sixteen children were resolved.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Several share a type, such
      // as the ImageViews, Groups and TextViews, so a mismatch would compile and bind wrong views
      // to fields.
      return new ActivityCreateSuccessBinding((ConstraintLayout) rootView, bgLoad, createSuccessGroup, download, fail, failGroup, failText, ivBack, ivRecreate, ivReport, loadText, loadingGroup, lottieLoading, photoToVideo, pictureViewpager, processing, recyclerView);
    }
    // Turns the failing numeric id into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error message is the fixed prefix plus that name. No instance is created, so callers
    // never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
