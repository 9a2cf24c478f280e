/*
 * Binds the item_benefit layout to typed fields: ten child views (an ImageView, three layouts and
 * six TextViews) under a LinearLayout root. The inflate overloads build the tree and pass its root
 * to bind, which resolves every child by id in a fixed order and wraps them. The root is kept
 * privately and returned by getRoot, apart from the looked-up layRoot child.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaint;

  /**
   * Obtained by an id lookup under the root rather than from the root cast, unlike the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final ConstraintLayout laySku;

  @NonNull
  public final LinearLayout layStatus;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvExpiresTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemBenefitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlaint,
      @NonNull LinearLayout layRoot, @NonNull ConstraintLayout laySku,
      @NonNull LinearLayout layStatus, @NonNull TextView tvAddMore, @NonNull TextView tvCancel,
      @NonNull TextView tvExpires, @NonNull TextView tvExpiresTitle, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPlaint = ivPlaint;
    this.layRoot = layRoot;
    this.laySku = laySku;
    this.layStatus = layStatus;
    this.tvAddMore = tvAddMore;
    this.tvCancel = tvCancel;
    this.tvExpires = tvExpires;
    this.tvExpiresTitle = tvExpiresTitle;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the result is a detached root without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater attaches nothing and parent only feeds layout params;
    // the addView below attaches only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in declared order, from ivPlaint to tv_status; the first null breaks out
    // with id holding that id, so with both tv_cancel and tv_status missing the message names only
    // tv_cancel.
    missingId: {
      id = R.id.ivPlaint;
      ImageView ivPlaint = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaint == null) {
        break missingId;
      }

      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.laySku;
      ConstraintLayout laySku = ViewBindings.findChildViewById(rootView, id);
      if (laySku == null) {
        break missingId;
      }

      id = R.id.layStatus;
      LinearLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.tv_addMore;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_expires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tv_expires_title;
      TextView tvExpiresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups were non-null; the cast requires the inflated root to be
      // a LinearLayout, otherwise a ClassCastException escapes instead of the missing-id error.
      return new ItemBenefitBinding((LinearLayout) rootView, ivPlaint, layRoot, laySku, layStatus,
          tvAddMore, tvCancel, tvExpires, tvExpiresTitle, tvName, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
