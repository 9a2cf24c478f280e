/*
 * Binds the layout_my_controller layout, a FrameLayout root with a ProgressBar and an ImageView.
 * inflate hands the inflated root to bind. bind looks up both children and throws, naming the
 * first absent id, rather than return a binding with a null field.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class LayoutMyControllerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar loading;

  public final ImageView lock;

  private LayoutMyControllerBinding(FrameLayout rootView,
      ProgressBar loading, ImageView lock) {
    this.rootView = rootView;
    this.loading = loading;
    this.lock = lock;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutMyControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMyControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent relies on a non-null parent for the
    // explicit addView.
    View root = inflater.inflate(R.layout.layout_my_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMyControllerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // loading is looked up before lock. If both are absent, only R.id.loading appears in the
    // exception message.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      return new LayoutMyControllerBinding((FrameLayout) rootView, loading, lock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
