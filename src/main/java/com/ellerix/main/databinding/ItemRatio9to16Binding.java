/*
 * Wraps the item_ratio_9to16 layout so callers reach its image view and text view through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also be
 * given a root that was already inflated elsewhere. bind looks up each child by id in a fixed
 * order and builds the holder only when every one is found; otherwise it throws, naming the first
 * missing id. The root is cast to ConstraintLayout, so a layout with a different root type fails
 * with a ClassCastException.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRatio9to16Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final TextView tvRatio;

  private ItemRatio9to16Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRatio,
      @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatio9to16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatio9to16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the inflated item rather than the parent, while parent
    // still supplies layout params; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_ratio_9to16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatio9to16Binding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivRatio;
      ImageView ivRatio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      return new ItemRatio9to16Binding((ConstraintLayout) rootView, ivRatio, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
