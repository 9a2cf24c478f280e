/*
 * Binds the item_select_material layout to typed fields: two image views and a text view under a
 * FrameLayout root. Both inflate overloads inflate the layout detached, optionally add it to
 * parent, and delegate to bind, which can also wrap a root inflated elsewhere. bind resolves
 * ivMaterialBottom, ivMaterialThumb and tvMaterialName in that order; the first one it cannot find
 * is named in the thrown exception, and no holder is built.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMaterialBottom;

  @NonNull
  public final ImageView ivMaterialThumb;

  @NonNull
  public final TextView tvMaterialName;

  private ItemSelectMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMaterialBottom, @NonNull ImageView ivMaterialThumb,
      @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.ivMaterialBottom = ivMaterialBottom;
    this.ivMaterialThumb = ivMaterialThumb;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMaterialBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivMaterialBottom;
      ImageView ivMaterialBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialBottom == null) {
        break missingId;
      }

      id = R.id.ivMaterialThumb;
      ImageView ivMaterialThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialThumb == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all the lookups, so a root of another
      // type passes every id check and only then fails with ClassCastException.
      return new ItemSelectMaterialBinding((FrameLayout) rootView, ivMaterialBottom, ivMaterialThumb,
          tvMaterialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
