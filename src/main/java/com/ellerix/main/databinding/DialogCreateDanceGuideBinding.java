/*
 * Binds the dialog_create_dance_guide layout: a NestedScrollView root and nine child views exposed
 * as final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each child and calls the private constructor only after all nine are found, so a
 * returned instance never holds a null view. Callers that already hold an inflated view can call
 * bind directly.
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

public final class DialogCreateDanceGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWrong1;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private DialogCreateDanceGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivRight1, @NonNull ImageView ivTop, @NonNull ImageView ivWrong1,
      @NonNull TextView tvGuide, @NonNull TextView tvOk, @NonNull TextView tvRight1,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.ivRight1 = ivRight1;
    this.ivTop = ivTop;
    this.ivWrong1 = ivWrong1;
    this.tvGuide = tvGuide;
    this.tvOk = tvOk;
    this.tvRight1 = tvRight1;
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
  public static DialogCreateDanceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateDanceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns the layout root, not the parent. A
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_create_dance_guide, parent, false);
    // If attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateDanceGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that failed. For
    // example, if ivRight1 and ivTop are found but ivWrong1 is not, id is R.id.ivWrong1 and the
    // later lookups never run.
    missingId: {
      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWrong1;
      ImageView ivWrong1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong1 == null) {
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

      id = R.id.tvRight1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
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

      // The cast needs the root itself to be a NestedScrollView; any other root throws
      // ClassCastException here, even after every child was found.
      return new DialogCreateDanceGuideBinding((NestedScrollView) rootView, ivRight1, ivTop,
          ivWrong1, tvGuide, tvOk, tvRight1, tvTip1, tvTip2, tvTip3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
