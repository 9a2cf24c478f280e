/*
 * Binds the dialog_create_extend_video_guide layout: a NestedScrollView root and thirteen child
 * views, two of them MaterialCardViews, exposed as final fields. Both inflate overloads end in
 * bind, which checks the children in field order. It builds the instance only after all thirteen
 * are found, so every field of a returned binding is non-null. The class keeps no other state;
 * each call to inflate or bind makes a new object holding the views.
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

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

public final class DialogCreateExtendVideoGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivN1;

  @NonNull
  public final ImageView ivO1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MaterialCardView ltFunn1;

  @NonNull
  public final MaterialCardView ltFuno1;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvGuide3;

  @NonNull
  public final TextView tvN1;

  @NonNull
  public final TextView tvO1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private DialogCreateExtendVideoGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivN1, @NonNull ImageView ivO1, @NonNull ImageView ivTop,
      @NonNull MaterialCardView ltFunn1, @NonNull MaterialCardView ltFuno1,
      @NonNull TextView tvGuide, @NonNull TextView tvGuide1, @NonNull TextView tvGuide2,
      @NonNull TextView tvGuide3, @NonNull TextView tvN1, @NonNull TextView tvO1,
      @NonNull TextView tvOk, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivN1 = ivN1;
    this.ivO1 = ivO1;
    this.ivTop = ivTop;
    this.ltFunn1 = ltFunn1;
    this.ltFuno1 = ltFuno1;
    this.tvGuide = tvGuide;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.tvGuide3 = tvGuide3;
    this.tvN1 = tvN1;
    this.tvO1 = tvO1;
    this.tvOk = tvOk;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same object bind received, typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogCreateExtendVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root is not added anywhere and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateExtendVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root; attaching happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_create_extend_video_guide, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateExtendVideoGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out here with id set to the failing view. For example, if the first
    // four views are found but ltFuno1 is missing, id is R.id.ltFuno1.
    missingId: {
      id = R.id.ivN1;
      ImageView ivN1 = ViewBindings.findChildViewById(rootView, id);
      if (ivN1 == null) {
        break missingId;
      }

      id = R.id.ivO1;
      ImageView ivO1 = ViewBindings.findChildViewById(rootView, id);
      if (ivO1 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ltFunn1;
      // The lookup's return type is inferred from the variable. A view with this id that is not a
      // MaterialCardView throws ClassCastException rather than breaking out.
      MaterialCardView ltFunn1 = ViewBindings.findChildViewById(rootView, id);
      if (ltFunn1 == null) {
        break missingId;
      }

      id = R.id.ltFuno1;
      MaterialCardView ltFuno1 = ViewBindings.findChildViewById(rootView, id);
      if (ltFuno1 == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvGuide1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tvGuide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tvGuide3;
      TextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tvN1;
      TextView tvN1 = ViewBindings.findChildViewById(rootView, id);
      if (tvN1 == null) {
        break missingId;
      }

      id = R.id.tvO1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a NestedScrollView.
      return new DialogCreateExtendVideoGuideBinding((NestedScrollView) rootView, ivN1, ivO1, ivTop,
          ltFunn1, ltFuno1, tvGuide, tvGuide1, tvGuide2, tvGuide3, tvN1, tvO1, tvOk, tvTitle1);
    }
    // Only reached by a break; getResourceName gives the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
