/*
 * Binds the item_dance_model layout, a ConstraintLayout root with a single TextView, to typed
 * fields. inflate builds the tree, and bind resolves the text view by id.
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

public final class ItemDanceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvModelName;

  private ItemDanceModelBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDanceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; parent only supplies layout params, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dance_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanceModelBinding bind(@NonNull View rootView) {
    // Looks up tv_model_name once; a null result throws a NullPointerException naming it, and
    // success casts the root to ConstraintLayout.
    int id = R.id.tv_model_name;
    TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
    if (tvModelName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDanceModelBinding((ConstraintLayout) rootView, tvModelName);
  }
}
