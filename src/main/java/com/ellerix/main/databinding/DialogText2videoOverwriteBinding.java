/*
 * Wraps an inflated dialog_text2video_overwrite layout so callers reach its image, inner
 * ConstraintLayout and three text views through typed fields instead of repeated view lookups.
 * Either inflate overload creates the view tree and hands it to bind, which resolves every
 * required child by id and then builds the instance through the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. Once built, the object holds only final
 * references, so it stays tied to that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogText2videoOverwriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private so that bind is the only way to get an instance, which is what lets every field carry
   * the non-null promise.
   */
  private DialogText2videoOverwriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull ConstraintLayout layContent, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layContent = layContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogText2videoOverwriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogText2videoOverwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root gets layout
    // params that fit it, and attaching is done by hand below. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_text2video_overwrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogText2videoOverwriteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ConstraintLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is not found by id but cast, so a tree whose root is not a ConstraintLayout fails
      // with ClassCastException, and only after all five children were found.
      return new DialogText2videoOverwriteBinding((ConstraintLayout) rootView, ivTop, layContent,
          tvTip, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
