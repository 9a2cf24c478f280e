/*
 * Holds the two views of item_fun_header inside its ConstraintLayout root: an ImageView found by
 * iv_content and a TextView found by tv_header_name. bind looks them up in that order and throws a
 * NullPointerException with the resource name of the first one absent. Both inflate overloads
 * inflate without attaching, attach on request and finish in bind.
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

public final class ItemFunHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id iv_content, the same id name the dance template uses for a ShapeableImageView;
   * here the lookup is typed as a plain ImageView.
   */
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvHeaderName;

  private ItemFunHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fun_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // If both views are missing, the message names iv_content, because that check runs first and
      // breaks out before this one.
      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ItemFunHeaderBinding((ConstraintLayout) rootView, ivContent, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
