/*
 * Wraps the item_text2video_template layout so callers reach its rounded content image, delete and
 * selected icons, name text and a plain View without repeated lookups. inflate builds the view
 * tree and hands it to bind. bind resolves the five descendants in a fixed order and reuses the
 * root itself as the header layout. It then either returns a fully populated instance or throws.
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

import com.arc.fast.view.rounded.RoundedImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemText2videoTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Refers to the same ConstraintLayout object as rootView, so changes made through lyHeader apply
   * to the whole item.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final TextView tvOotdName;

  @NonNull
  public final View vHelp;

  private ItemText2videoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivContent, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelected, @NonNull ConstraintLayout lyHeader,
      @NonNull TextView tvOotdName, @NonNull View vHelp) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.ivSelected = ivSelected;
    this.lyHeader = lyHeader;
    this.tvOotdName = tvOotdName;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText2videoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText2videoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the returned root is the item view itself. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_text2video_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText2videoTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches below the root rather than the root itself. The assignment's
      // target type casts the result, so a view with a matching id but another class throws
      // ClassCastException here.
      RoundedImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.IV_CONTENT);
      if (ivContent == null) {
        id = R.id.IV_CONTENT;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.IV_DELETE);
      if (ivDelete == null) {
        id = R.id.IV_DELETE;
        break missingId;
      }

      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.IV_SELECTED);
      if (ivSelected == null) {
        id = R.id.IV_SELECTED;
        break missingId;
      }

      // There is no lookup here because the header is the root view. This step cannot report a
      // missing id, though a root of another class throws ClassCastException at this cast.
      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      TextView tvOotdName = ViewBindings.findChildViewById(rootView, R.id.TV_OOTD_NAME);
      if (tvOotdName == null) {
        id = R.id.TV_OOTD_NAME;
        break missingId;
      }

      View vHelp = ViewBindings.findChildViewById(rootView, R.id.V_HELP);
      if (vHelp == null) {
        id = R.id.V_HELP;
        break missingId;
      }

      return new ItemText2videoTemplateBinding((ConstraintLayout) rootView, ivContent, ivDelete,
          ivSelected, lyHeader, tvOotdName, vHelp);
    }
    // getResourceName yields the package:type/entry form, so a missing V_HELP gives a message
    // ending in :id/V_HELP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
