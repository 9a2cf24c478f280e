/*
 * Binds the activity_processed layout: a ConstraintLayout root holding an ImageView, a
 * LinearLayout, an ImageOverLayView, a RecyclerView and three TextViews. The inflate overloads
 * create the tree and pass its root to bind. bind looks up the seven children in a fixed order and
 * builds the binding only when all of them are present; otherwise it throws with the first missing
 * ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.ellerix.main.view.ImageOverLayView;

public final class ActivityProcessedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout laySuccess;

  /**
   * Typed as ImageOverLayView. If the layout declares a different view class under this ID, the
   * typed assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageOverLayView overlayView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  private ActivityProcessedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout laySuccess, @NonNull ImageOverLayView overlayView,
      @NonNull RecyclerView recycleView, @NonNull TextView tvStart, @NonNull TextView tvStyle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.laySuccess = laySuccess;
    this.overlayView = overlayView;
    this.recycleView = recycleView;
    this.tvStart = tvStart;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_processed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lay_success;
      LinearLayout laySuccess = ViewBindings.findChildViewById(rootView, id);
      if (laySuccess == null) {
        break missingId;
      }

      id = R.id.overlayView;
      ImageOverLayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // R.id values are shared across the app, so this recycleView constant is the same one
      // activity_main uses. The search is limited to this rootView's subtree, so it finds only
      // this layout's list.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ActivityProcessedBinding((ConstraintLayout) rootView, ivBack, laySuccess,
          overlayView, recycleView, tvStart, tvStyle, tvTitle);
    }
    // Example: if every view exists except tv_style, id holds R.id.tv_style at the break and the
    // message names tv_style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
