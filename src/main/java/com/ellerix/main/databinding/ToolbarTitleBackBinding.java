/*
 * Exposes the back icon, right icon, right-hand text and title of the toolbar_title_back layout as
 * final fields. Its views are inflated straight into a caller-supplied parent, and bind then
 * searches that parent. As a result the binding's root is the caller's own container, not a view
 * created here.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTitleBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView igBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContentBackRight;

  @NonNull
  public final TextView tvTitle;

  private ToolbarTitleBackBinding(@NonNull View rootView, @NonNull ImageView igBack,
      @NonNull ImageView ivRight, @NonNull TextView tvContentBackRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.igBack = igBack;
    this.ivRight = ivRight;
    this.tvContentBackRight = tvContentBackRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind is given
    // parent rather than a returned view.
    inflater.inflate(R.layout.toolbar_title_back, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarTitleBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. For example, if both ivRight
      // and tvTitle are missing, the message names ivRight.
      id = R.id.igBack;
      ImageView igBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (igBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvContentBackRight;
      TextView tvContentBackRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentBackRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so bind accepts any container type that holds
      // these four children.
      return new ToolbarTitleBackBinding(rootView, igBack, ivRight, tvContentBackRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
