/*
 * Gives typed access to the fragment_enhance_color layout, a ConstraintLayout root with one
 * ImageView, ivOriginal. The two inflate overloads end in bind, which looks that view up once.
 * Callers then use the field instead of searching the hierarchy, and a layout without it makes
 * bind throw.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEnhanceColorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOriginal;

  /**
   * Private; instances come only from bind, which passes a root already checked to contain the
   * image view.
   */
  private FragmentEnhanceColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOriginal) {
    this.rootView = rootView;
    this.ivOriginal = ivOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhanceColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnhanceColorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually afterwards, so bind receives the layout root
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_enhance_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnhanceColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivOriginal;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-view exception.
      return new FragmentEnhanceColorBinding((ConstraintLayout) rootView, ivOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
