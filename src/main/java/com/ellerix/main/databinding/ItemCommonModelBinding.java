/*
 * Binds the item_common_model layout, a ConstraintLayout root holding one TextView, to a typed
 * object. inflate builds the tree, and bind looks the text view up by id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvModelName;

  private ItemCommonModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that got no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches on request, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_common_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonModelBinding bind(@NonNull View rootView) {
    // A missing tv_model_name becomes a NullPointerException carrying its resource name; otherwise
    // the root is cast to ConstraintLayout.
    int id = R.id.tv_model_name;
    TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
    if (tvModelName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCommonModelBinding((ConstraintLayout) rootView, tvModelName);
  }
}
