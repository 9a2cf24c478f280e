/*
 * Holds typed references into the view_added_service layout: an add icon plus name and value texts
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves
 * each child by id and throws if one is absent. The root is reachable twice, through getRoot and
 * the lay field.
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

public final class ViewAddedServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddMore;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ViewAddedServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddMore, @NonNull ConstraintLayout lay, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAddMore = ivAddMore;
    this.lay = lay;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with layout params taken from parent. It is added to
    // parent only when attachToParent is true; a null parent with that flag throws at addView.
    View root = inflater.inflate(R.layout.view_added_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddedServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in declaration order. The first missing one stops the search, and
      // its id is left in id for the message below.
      id = R.id.ivAddMore;
      ImageView ivAddMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddMore == null) {
        break missingId;
      }

      // lay is the root itself, cast rather than looked up. It therefore has no id to check,
      // cannot trigger the missing-view error, and is the same object getRoot returns.
      ConstraintLayout lay = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewAddedServiceBinding((ConstraintLayout) rootView, ivAddMore, lay, tvName, tvValue);
    }
    // If ivAddMore is found but tvName is not, id still holds R.id.tvName, so the message ends in
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
