/*
 * Binds the item_custom_template layout to typed fields: a RoundedImageView, two ImageViews, a
 * TextView and a plain View found by id, plus lyHeader. The inflate overloads build the tree and
 * pass it to bind, which resolves the children in order and fails on the first missing one.
 * lyHeader is not looked up but is the root itself, so it and getRoot return the same object.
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

public final class ItemCustomTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelected;

  /**
   * The same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final TextView tvOotdName;

  @NonNull
  public final View vHelp;

  private ItemCustomTemplateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; addView attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_content, iv_delete, iv_selected, tv_ootd_name, v_help; the first null
    // breaks out with id set to it, so that id alone appears in the message.
    missingId: {
      id = R.id.iv_content;
      RoundedImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // No id lookup here: the root doubles as the header, so this cast requires a
      // ConstraintLayout root and cannot trigger the missing-id path.
      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      id = R.id.tv_ootd_name;
      TextView tvOotdName = ViewBindings.findChildViewById(rootView, id);
      if (tvOotdName == null) {
        break missingId;
      }

      id = R.id.v_help;
      // Only existence is checked, so any View subclass with id v_help is accepted.
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      return new ItemCustomTemplateBinding((ConstraintLayout) rootView, ivContent, ivDelete,
          ivSelected, lyHeader, tvOotdName, vHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
