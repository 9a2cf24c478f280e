/*
 * Gives typed access to the views of the item_sku_simple layout: the root, a nested ly1 container,
 * three text views, and an image view stored in the field tvTip. The inflate overloads inflate
 * detached and delegate to bind, which can also be given a root inflated elsewhere. bind resolves
 * ly1, tvName, tvPayPrice, tvPayReal and tvTip in that order and throws, naming the first absent
 * one. laySku and rootView refer to the same ConstraintLayout, so the root is exposed both through
 * getRoot and as a public field.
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

public final class ItemSkuSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout laySku;

  @NonNull
  public final ConstraintLayout ly1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayReal;

  @NonNull
  public final ImageView tvTip;

  private ItemSkuSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laySku, @NonNull ConstraintLayout ly1, @NonNull TextView tvName,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayReal, @NonNull ImageView tvTip) {
    this.rootView = rootView;
    this.laySku = laySku;
    this.ly1 = ly1;
    this.tvName = tvName;
    this.tvPayPrice = tvPayPrice;
    this.tvPayReal = tvPayReal;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sku_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuSimpleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup for laySku: it is the root view itself, cast directly, so this step cannot fail
      // with a missing id; id is assigned before the first break can occur.
      ConstraintLayout laySku = (ConstraintLayout) rootView;

      id = R.id.ly1;
      ConstraintLayout ly1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPayReal;
      TextView tvPayReal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayReal == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // The layout must declare tvTip as an ImageView or a subclass of it; any other type fails
      // this cast with ClassCastException rather than the missing-view exception.
      ImageView tvTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemSkuSimpleBinding((ConstraintLayout) rootView, laySku, ly1, tvName, tvPayPrice,
          tvPayReal, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
