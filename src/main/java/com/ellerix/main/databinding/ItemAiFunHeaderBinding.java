/*
 * Binds the item_ai_fun_header layout to typed fields: an ImageView and a TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the children up by id, so
 * bind alone can serve a view inflated elsewhere.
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

public final class ItemAiFunHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvHeaderName;

  private ItemAiFunHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFunHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFunHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching but still lets parent supply layout params;
    // the manual addView then attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_fun_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFunHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a null breaks out with id naming the first missing view;
    // for example, a missing iv_content is reported as iv_content even if tv_header_name is gone
    // too.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      return new ItemAiFunHeaderBinding((ConstraintLayout) rootView, ivContent, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
