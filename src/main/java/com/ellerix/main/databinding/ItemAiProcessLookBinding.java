/*
 * Binds the item_ai_process_look layout to typed fields: a photo ImageView, a flag ImageView and a
 * name TextView under a ConstraintLayout root. Inflating and binding are split, so callers can
 * either inflate a fresh tree or bind an existing root.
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

public final class ItemAiProcessLookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvName;

  private ItemAiProcessLookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivVipFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivVipFlag = ivVipFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiProcessLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiProcessLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params
    // without adding it; addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_process_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiProcessLookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked as iv_photo, iv_vip_flag, tv_name; a missing one breaks out with id still
    // holding it, so only the first missing id is reported.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found; the cast requires the root to be a ConstraintLayout.
      return new ItemAiProcessLookBinding((ConstraintLayout) rootView, ivPhoto, ivVipFlag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
