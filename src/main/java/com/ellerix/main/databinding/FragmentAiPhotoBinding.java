/*
 * Holds typed references to the fragment_ai_photo layout, whose root is a NestedScrollView
 * containing four image views, a ConstraintLayout, a RecyclerView and a text view. Inflation
 * produces the root, bind resolves the seven ids against it in declaration order, and the
 * constructed object exposes them as public final fields. A missing id aborts binding with an
 * exception naming that id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAiPhotoBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot as a NestedScrollView, so the caller gets the scroll
   * container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivGenderAll;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ConstraintLayout layTitle;

  /**
   * Only located here; nothing in this class sets an adapter or layout manager, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final TextView tvTitle;

  private FragmentAiPhotoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivGenderAll,
      @NonNull ImageView ivGenderFemale, @NonNull ImageView ivGenderMale,
      @NonNull ImageView ivPerson, @NonNull ConstraintLayout layTitle,
      @NonNull RecyclerView rvFun, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGenderAll = ivGenderAll;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.ivPerson = ivPerson;
    this.layTitle = layTitle;
    this.rvFun = rvFun;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so a
    // container that later receives this view applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups in fixed order: if ivPerson, the fourth, is absent, the first three succeed,
    // id becomes R.id.ivPerson, and the block is left without checking layTitle, rvFun or tvTitle,
    // so the error names ivPerson.
    missingId: {
      id = R.id.ivGenderAll;
      ImageView ivGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderAll == null) {
        break missingId;
      }

      id = R.id.ivGenderFemale;
      ImageView ivGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderFemale == null) {
        break missingId;
      }

      id = R.id.ivGenderMale;
      ImageView ivGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMale == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.layTitle;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rvFun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAiPhotoBinding((NestedScrollView) rootView, ivGenderAll, ivGenderFemale,
          ivGenderMale, ivPerson, layTitle, rvFun, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
