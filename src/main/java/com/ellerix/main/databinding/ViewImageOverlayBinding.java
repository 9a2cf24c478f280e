/*
 * Binds the view_image_overlay layout, whose RelativeLayout root holds base and new image views, a
 * delimiter image in its own RelativeLayout, before and overlay containers, and before and after
 * labels. inflate produces the tree and passes it to bind, which resolves each child by resource
 * id. It returns a complete binding, or throws naming the first id it could not find. Several ids
 * use underscores while the fields are camel case, so a field name is not always the id to look
 * for in the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImageOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivDelimit;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout layDelimit;

  @NonNull
  public final ConstraintLayout lyBefore;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  private ViewImageOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBase,
      @NonNull ImageView ivDelimit, @NonNull ImageView ivNew, @NonNull RelativeLayout lay,
      @NonNull RelativeLayout layDelimit, @NonNull ConstraintLayout lyBefore,
      @NonNull ConstraintLayout overlay, @NonNull TextView tvAfter, @NonNull TextView tvBefore) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivDelimit = ivDelimit;
    this.ivNew = ivNew;
    this.lay = lay;
    this.layDelimit = layDelimit;
    this.lyBefore = lyBefore;
    this.overlay = overlay;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached, then added only when
    // attachToParent is true. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses R.id.iv_base although the field is ivBase. Renaming that id in the layout
      // means changing this constant; the field name has no part in the search.
      id = R.id.iv_base;
      ImageView ivBase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      // ivDelimit, layDelimit and overlay use camel-case ids matching their fields, unlike the
      // underscore ids around them.
      id = R.id.ivDelimit;
      ImageView ivDelimit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelimit == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // lay is the RelativeLayout root itself, not a looked-up child, so it needs no null check
      // and is the same object getRoot returns.
      RelativeLayout lay = (RelativeLayout) rootView;

      id = R.id.layDelimit;
      RelativeLayout layDelimit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDelimit == null) {
        break missingId;
      }

      id = R.id.ly_before;
      ConstraintLayout lyBefore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBefore == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Worked case: if every earlier view is found but tv_after is absent, the search breaks with
      // id equal to R.id.tv_after. The message then ends in id/tv_after, and tv_before is never
      // checked.
      id = R.id.tv_after;
      TextView tvAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above succeeded and lay is the non-null
      // root. A root that is not a RelativeLayout already failed at the cast for lay.
      return new ViewImageOverlayBinding((RelativeLayout) rootView, ivBase, ivDelimit, ivNew, lay,
          layDelimit, lyBefore, overlay, tvAfter, tvBefore);
    }
    // getResourceName turns the int id into a package:type/entry string so the exception names the
    // layout id, such as ly_before, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
