/*
 * Binds a photo item in the item_photo layout, whose LinearLayout root holds one ImageOverLayView.
 * Both inflate overloads build the view and call bind. bind requires that overlay view and throws
 * a NullPointerException naming its ID if it is missing.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.ellerix.main.view.ImageOverLayView;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageOverLayView ovView;

  private ItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageOverLayView ovView) {
    this.rootView = rootView;
    this.ovView = ovView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches the view when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ovView;
      // The cast expects the app's own overlay view type under this ID, and a missing ovView is
      // the only case that reaches the error below.
      ImageOverLayView ovView = (ImageOverLayView) ViewBindings.findChildViewById(rootView, id);
      if (ovView == null) {
        break missingId;
      }

      return new ItemPhotoBinding((LinearLayout) rootView, ovView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
