/*
 * Holds typed references to the views of the dialog_model layout: a close ImageView, a
 * RecyclerView, a TextView and a CardView under a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id in a fixed order
 * and constructs the binding only once all four are found. Otherwise it throws with the name of
 * the first absent id. Callers keep the returned instance and reach the tree through getRoot and
 * the public fields, which are final and set once by the private constructor.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final CardView vLine;

  private DialogModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvModel, @NonNull TextView tvModel, @NonNull CardView vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvModel = rvModel;
    this.tvModel = tvModel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the container that
    // later receives getRoot() has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still lets the inflater build matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.dialog_model, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView rvModel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.vLine;
      CardView vLine = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast after all four lookups succeed, so the layout's root element must be a
      // ConstraintLayout or this throws ClassCastException.
      return new DialogModelBinding((ConstraintLayout) rootView, ivClose, rvModel, tvModel, vLine);
    }
    // Example: if ivClose and rvModel are found but tvModel is not, id still holds R.id.tvModel,
    // and getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
