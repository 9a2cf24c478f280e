/*
 * Binds a model row in the item_model layout: a ConstraintLayout root holding two image views, one
 * marked new and one marked selected, and model name and description text views. inflate builds
 * the view from item_model and passes it to bind, which finds each child by ID in declaration
 * order. If every lookup succeeds it constructs the holder; on the first failure it reports that
 * ID through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelDesc;

  private ItemModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNew,
      @NonNull ImageView ivSelected, @NonNull TextView tvModel, @NonNull TextView tvModelDesc) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivSelected = ivSelected;
    this.tvModel = tvModel;
    this.tvModelDesc = tvModelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent's layout params, and the explicit
    // addView attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks to the code after this block, leaving id set to the view that
    // failed, so the constructor is never reached with a missing child.
    missingId: {
      id = R.id.ivNew;
      ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelDesc;
      TextView tvModelDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelDesc == null) {
        break missingId;
      }

      return new ItemModelBinding((ConstraintLayout) rootView, ivNew, ivSelected, tvModel,
          tvModelDesc);
    }
    // Only the first missing view is named. For example, with both ivNew and tvModel absent the
    // message cites ivNew, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
