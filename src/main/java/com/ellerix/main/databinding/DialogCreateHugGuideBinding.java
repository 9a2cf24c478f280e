/*
 * Binds the dialog_create_hug_guide layout: a NestedScrollView root holding six ImageViews and
 * five TextViews, each exposed as a final field. The inflate overloads only produce the root view
 * and hand it to bind. bind searches for each child in a fixed order and calls the private
 * constructor only after all eleven are found, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogCreateHugGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1Wrong;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv2Wrong;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Only bind calls this, passing views it has already checked.
   */
  private DialogCreateHugGuideBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv1Wrong, @NonNull ImageView iv2, @NonNull ImageView iv2Wrong,
      @NonNull ImageView iv3, @NonNull ImageView ivTop, @NonNull TextView tvGuide,
      @NonNull TextView tvOk, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv1Wrong = iv1Wrong;
    this.iv2 = iv2;
    this.iv2Wrong = iv2Wrong;
    this.iv3 = iv3;
    this.ivTop = ivTop;
    this.tvGuide = tvGuide;
    this.tvOk = tvOk;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateHugGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateHugGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_create_hug_guide, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateHugGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if iv1 and iv1Wrong
    // are found but iv2 is not, id is R.id.iv2 and the message names it.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv1Wrong;
      ImageView iv1Wrong = ViewBindings.findChildViewById(rootView, id);
      if (iv1Wrong == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv2Wrong;
      ImageView iv2Wrong = ViewBindings.findChildViewById(rootView, id);
      if (iv2Wrong == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even though every child
      // was found.
      return new DialogCreateHugGuideBinding((NestedScrollView) rootView, iv1, iv1Wrong, iv2,
          iv2Wrong, iv3, ivTop, tvGuide, tvOk, tvTip1, tvTip2, tvTip3);
    }
    // Reached only through a break. The exception is thrown, never returned, so callers cannot get
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
