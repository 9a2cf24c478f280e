/*
 * Holds typed views for the item_video_template layout: delete, header and selected icons, a plain
 * View, and the ConstraintLayout root. The root is exposed twice, through getRoot() and through
 * lyHeader. inflate produces the tree and defers to bind, which checks descendants in a fixed
 * order and throws on the first one that is missing.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Points at the root layout itself, not a nested header, because bind assigns it from the cast
   * root.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final View vHelp;

  private ItemVideoTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHeader, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout lyHeader, @NonNull View vHelp) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivHeader = ivHeader;
    this.ivSelected = ivSelected;
    this.lyHeader = lyHeader;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true the view is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.IV_DELETE);
      if (ivDelete == null) {
        id = R.id.IV_DELETE;
        break missingId;
      }

      ImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.IV_HEADER);
      if (ivHeader == null) {
        id = R.id.IV_HEADER;
        break missingId;
      }

      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.IV_SELECTED);
      if (ivSelected == null) {
        id = R.id.IV_SELECTED;
        break missingId;
      }

      // The root cast happens here, between the IV_SELECTED and V_HELP checks. A root that is not
      // a ConstraintLayout but has all three icons therefore throws ClassCastException before
      // V_HELP is searched.
      ConstraintLayout lyHeader = (ConstraintLayout) rootView;

      View vHelp = ViewBindings.findChildViewById(rootView, R.id.V_HELP);
      if (vHelp == null) {
        id = R.id.V_HELP;
        break missingId;
      }

      return new ItemVideoTemplateBinding((ConstraintLayout) rootView, ivDelete, ivHeader,
          ivSelected, lyHeader, vHelp);
    }
    // For a layout missing only V_HELP, id holds R.id.V_HELP and the message ends with its
    // resource name in package:id/V_HELP form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
