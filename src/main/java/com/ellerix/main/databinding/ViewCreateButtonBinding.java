/*
 * Exposes the parts of the view_create_button layout to the code that drives the button: a
 * background view, coin icon, progress bar, coin cost text and generate text. The views are
 * inflated directly into the given parent, and bind then looks them up beneath it. The binding's
 * root is therefore the caller's container rather than a new view. Each required child is checked
 * in turn, and the first one absent aborts with an exception.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCreateButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnBackground;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCoinCost;

  @NonNull
  public final TextView tvGenerate;

  private ViewCreateButtonBinding(@NonNull View rootView, @NonNull View btnBackground,
      @NonNull ImageView ivCoinIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCoinCost, @NonNull TextView tvGenerate) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.ivCoinIcon = ivCoinIcon;
    this.progressBar = progressBar;
    this.tvCoinCost = tvCoinCost;
    this.tvGenerate = tvGenerate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime, so this explicit check fails fast with the
    // parameter name before inflate would attach into nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout's views to parent, and the method returns
    // bind(parent) so lookups search the caller's container.
    inflater.inflate(R.layout.view_create_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCreateButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBackground;
      // btnBackground is kept as a plain View with no cast, so any view type carrying this id
      // satisfies the lookup. The other children are cast and throw ClassCastException if the view
      // under their id has another type.
      View btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCoinCost;
      TextView tvCoinCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCost == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      // Reaching this point means all five lookups returned non-null, so every public field of the
      // binding is populated.
      return new ViewCreateButtonBinding(rootView, btnBackground, ivCoinIcon, progressBar,
          tvCoinCost, tvGenerate);
    }
    // The message names the first id that failed, since each earlier lookup succeeded and id was
    // overwritten only up to the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
