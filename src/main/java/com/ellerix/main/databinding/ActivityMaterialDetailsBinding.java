/*
 * Turns the material-details layout into typed view references. inflate loads
 * R.layout.activity_material_details and passes the root to bind. bind finds the five required
 * child views by id and wraps them, with the ConstraintLayout root, in a holder whose fields are
 * set once. Callers can inflate a new view or call bind on a view already inflated; both paths end
 * in bind, so a missing view fails the same way.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerix.main.R;

public final class ActivityMaterialDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createSameImage;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityMaterialDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createSameImage, @NonNull ImageView download, @NonNull ImageView ivBack,
      @NonNull ImageView tips, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.createSameImage = createSameImage;
    this.download = download;
    this.ivBack = ivBack;
    this.tips = tips;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_material_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On a failed lookup the block is left with id still set, so when several views are missing
    // only the first in this order is reported.
    missingId: {
      id = R.id.createSameImage;
      TextView createSameImage = ViewBindings.findChildViewById(rootView, id);
      if (createSameImage == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMaterialDetailsBinding((ConstraintLayout) rootView, createSameImage,
          download, ivBack, tips, viewpager);
    }
    // getResourceName returns the package:type/entry form, so a missing tips view gives a message
    // ending in id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
