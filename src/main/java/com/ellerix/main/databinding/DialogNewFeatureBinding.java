/*
 * Binds the dialog_new_feature layout, which pairs a Banner from the com.youth.banner library with
 * a LineIndicator, two ImageViews and two TextViews under a ConstraintLayout root. Inflation
 * always funnels into bind. bind finds the six children in declaration order and returns a binding
 * only if all of them exist. If any is missing it throws, naming the first id not found.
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

import com.ellerix.main.dv.view.LineIndicator;
import com.youth.banner.Banner;

import com.ellerix.main.R;

public final class DialogNewFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Library Banner view; its adapter and the indicator are set up by callers, not here.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LineIndicator indicator;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTryNow;

  /**
   * Only bind calls this, so every field it sets has already passed a null check.
   */
  private DialogNewFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LineIndicator indicator, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull TextView tvName, @NonNull TextView tvTryNow) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvTryNow = tvTryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params here; attaching is decided separately below.
    View root = inflater.inflate(R.layout.dialog_new_feature, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // The Banner lookup runs first, so a layout lacking it reports banner even if later views
      // are also absent.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The indicator view must be a LineIndicator; a different view type with this id throws
      // ClassCastException instead of the missing-view error.
      LineIndicator indicator = (LineIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTryNow;
      TextView tvTryNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the two ImageView and two TextView arguments
      // share types, so their order must match the constructor's parameters.
      return new DialogNewFeatureBinding((ConstraintLayout) rootView, banner, indicator, ivBg,
          ivClose, tvName, tvTryNow);
    }
    // Reached only through a break, when id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
