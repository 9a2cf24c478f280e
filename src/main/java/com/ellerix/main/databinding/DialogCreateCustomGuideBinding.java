/*
 * Binds the dialog_create_custom_guide layout, whose root is a NestedScrollView, to typed fields
 * for two image views (one a Material ShapeableImageView) and three TextViews. inflate creates the
 * tree and calls bind. bind finds each child in a fixed order and either constructs the holder or
 * throws for the first missing id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateCustomGuideBinding implements ViewBinding {
  /**
   * With a NestedScrollView root, getRoot returns a scrolling container, and all bound children
   * sit beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ShapeableImageView, so Material shape and stroke APIs are available without casting.
   * The layout must declare that class for this id.
   */
  @NonNull
  public final ShapeableImageView ivTop;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateCustomGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivTop, @NonNull TextView tvOk,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCustomGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCustomGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because doing so would return parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_create_custom_guide, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException, so attachToParent true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCustomGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ShapeableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // here.
      return new DialogCreateCustomGuideBinding((NestedScrollView) rootView, ivClose, ivTop, tvOk,
          tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
