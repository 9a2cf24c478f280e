/*
 * Binds item_home_feature_category, a LinearLayout root holding an ImageView (iv_to_lib), a
 * RecyclerView (rv_feature) and a TextView. bind resolves them in that order and stops at the
 * first absent id, turning it into a NullPointerException that names the id. The inflate overloads
 * inflate without attaching, attach on request and return bind's holder.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemHomeFeatureCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToLib;

  /**
   * Held as a reference only; bind does not configure this list in any way.
   */
  @NonNull
  public final RecyclerView rvFeature;

  /**
   * The field name differs from its id: it is bound from tvCategoryName, and that is the id a
   * missing-view message will name.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemHomeFeatureCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToLib, @NonNull RecyclerView rvFeature, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivToLib = ivToLib;
    this.rvFeature = rvFeature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFeatureCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFeatureCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching. The addView below attaches instead and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_feature_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFeatureCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_to_lib;
      ImageView ivToLib = ViewBindings.findChildViewById(rootView, id);
      if (ivToLib == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemHomeFeatureCategoryBinding((LinearLayout) rootView, ivToLib, rvFeature,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
