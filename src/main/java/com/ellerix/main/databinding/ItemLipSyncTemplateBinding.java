/*
 * Binds the item_lip_sync_template layout. inflate or bind finds the background image, the
 * picture, the ltKiss card and the name text by ID, and returns them with the root in a final
 * holder. Binding stops at the first ID that is absent and reports its resource name.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

public final class ItemLipSyncTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBg;

  public final ImageView ivPic;

  /**
   * Declared as a MaterialCardView, so the view with ID ltKiss must be a card or a subclass.
   */
  public final MaterialCardView ltKiss;

  public final TextView tvName;

  private ItemLipSyncTemplateBinding(ConstraintLayout rootView, ImageView ivBg,
      ImageView ivPic, MaterialCardView ltKiss, TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ltKiss = ltKiss;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without a container's layout params and is not
   * attached.
   */
  public static ItemLipSyncTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLipSyncTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root returned is the layout's own ConstraintLayout,
    // which bind later casts. Attaching, when requested, goes through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lip_sync_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLipSyncTemplateBinding bind(View rootView) {
    int id;
    // The order is ivBg, ivPic, ltKiss, tvName. If ivPic is absent, ltKiss and tvName are never
    // searched, and id still holds R.id.ivPic at the break.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ltKiss;
      MaterialCardView ltKiss = ViewBindings.findChildViewById(rootView, id);
      if (ltKiss == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemLipSyncTemplateBinding((ConstraintLayout) rootView, ivBg, ivPic, ltKiss,
          tvName);
    }
    // Turns the failing numeric id into its package:id/entry name so the message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
