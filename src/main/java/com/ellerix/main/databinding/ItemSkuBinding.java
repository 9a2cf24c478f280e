/*
 * Binds the item_sku layout, whose RelativeLayout root also serves as the ly1 field, along with
 * one ImageView and three TextViews. inflate creates the tree, and bind fills the fields. If a
 * child is missing, bind throws with the name of the first missing ID.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemSkuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Refers to the same object as rootView, so any change made through ly1 applies to the whole
   * item.
   */
  @NonNull
  public final RelativeLayout ly1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayOriginal;

  @NonNull
  public final TextView tvPayReal;

  private ItemSkuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout ly1, @NonNull TextView tvName, @NonNull TextView tvPayOriginal,
      @NonNull TextView tvPayReal) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ly1 = ly1;
    this.tvName = tvName;
    this.tvPayOriginal = tvPayOriginal;
    this.tvPayReal = tvPayReal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the root receive LayoutParams from that container. It stays detached
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_sku, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // ly1 is the root itself, so it is taken by a cast rather than a lookup; findChildViewById
      // searches only below rootView and would not find it. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout ly1 = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_original;
      TextView tvPayOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOriginal == null) {
        break missingId;
      }

      id = R.id.tv_pay_real;
      TextView tvPayReal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayReal == null) {
        break missingId;
      }

      return new ItemSkuBinding((RelativeLayout) rootView, ivCheck, ly1, tvName, tvPayOriginal,
          tvPayReal);
    }
    // Example: if iv_check and tv_name are found but tv_pay_original is not, id equals
    // R.id.tv_pay_original at the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
