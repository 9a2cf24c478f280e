/*
 * Binds the view_image_overlay2 layout under one ConstraintLayout root. It holds two
 * PinchImageView children, ivBase and ivNew, a delimiter image in its own RelativeLayout, before
 * and overlay containers, and before and after labels. Callers get a tree from inflate or wrap an
 * existing one with bind. bind resolves the children one at a time and builds the binding only
 * when every lookup succeeds, otherwise throwing with the missing id's name.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.PinchImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImageOverlay2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinchImageView ivBase;

  @NonNull
  public final ImageView ivDelimit;

  @NonNull
  public final PinchImageView ivNew;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final RelativeLayout layDelimit;

  @NonNull
  public final ConstraintLayout lyBefore;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  private ViewImageOverlay2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PinchImageView ivBase, @NonNull ImageView ivDelimit, @NonNull PinchImageView ivNew,
      @NonNull ConstraintLayout lay, @NonNull RelativeLayout layDelimit,
      @NonNull ConstraintLayout lyBefore, @NonNull ConstraintLayout overlay,
      @NonNull TextView tvAfter, @NonNull TextView tvBefore) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivDelimit = ivDelimit;
    this.ivNew = ivNew;
    this.lay = lay;
    this.layDelimit = layDelimit;
    this.lyBefore = lyBefore;
    this.overlay = overlay;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageOverlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageOverlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yet passing parent gives the root parent-specific layout
    // params while leaving attachment to the explicit addView below. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_image_overlay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageOverlay2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBase;
      // The cast requires the view under ivBase to be a PinchImageView or a subclass; a plain
      // ImageView in the layout would throw ClassCastException here.
      PinchImageView ivBase = (PinchImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivDelimit;
      ImageView ivDelimit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelimit == null) {
        break missingId;
      }

      id = R.id.ivNew;
      // ivNew has the same cast rule as ivBase, so both zoomable image slots must be declared with
      // the project's PinchImageView class.
      PinchImageView ivNew = (PinchImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // lay is the root itself rather than a searched child, so no id is assigned and it cannot be
      // reported as missing. lay and getRoot refer to the same object.
      ConstraintLayout lay = (ConstraintLayout) rootView;

      id = R.id.layDelimit;
      RelativeLayout layDelimit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDelimit == null) {
        break missingId;
      }

      // Lookups keep declaration order. If lyBefore and tvBefore are both absent, the search stops
      // at lyBefore and the exception names it, so fixing one missing view can reveal the next.
      id = R.id.lyBefore;
      ConstraintLayout lyBefore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBefore == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      TextView tvBefore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      // The root is cast twice, here and for lay, and both casts yield the same ConstraintLayout
      // instance.
      return new ViewImageOverlay2Binding((ConstraintLayout) rootView, ivBase, ivDelimit, ivNew,
          lay, layDelimit, lyBefore, overlay, tvAfter, tvBefore);
    }
    // getResourceName converts the remaining id to a package:type/entry string, for example one
    // ending in id/layDelimit when the delimiter container was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
