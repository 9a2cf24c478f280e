/*
 * Binds item_function, a ConstraintLayout root with an ImageView (iv_fun_image) and a TextView
 * (tv_fun_name). bind resolves them in that order, so when both are absent the exception names
 * iv_fun_image. Each inflate overload inflates unattached, adds the root to parent only when
 * attachToParent is true, and returns bind's result.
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

import com.ellerix.main.R;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunImage;

  @NonNull
  public final TextView tvFunName;

  /**
   * The constructor is private, so every instance comes from bind after both views were checked
   * present.
   */
  private ItemFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunImage,
      @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.ivFunImage = ivFunImage;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, though parent still shapes the root's layout
    // params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_fun_image;
      ImageView ivFunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFunImage == null) {
        break missingId;
      }

      id = R.id.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemFunctionBinding((ConstraintLayout) rootView, ivFunImage, tvFunName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
