/*
 * Binds the item_ai_function layout to typed fields: two ImageViews and a TextView under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind, which
 * resolves each child by id and stops at the first one that is absent.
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

public final class ItemAiFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunImage;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvFunName;

  private ItemAiFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFunImage, @NonNull ImageView ivVipFlag, @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.ivFunImage = ivFunImage;
    this.ivVipFlag = ivVipFlag;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attaching happens only through addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_fun_image, iv_vip_flag, tv_fun_name; the first null exits the block with
    // id set to it, and that id's resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.iv_fun_image;
      ImageView ivFunImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFunImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      return new ItemAiFunctionBinding((ConstraintLayout) rootView, ivFunImage, ivVipFlag,
          tvFunName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
