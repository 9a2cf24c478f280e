/*
 * Binds popup_formats, a ConstraintLayout root with one required RecyclerView, rvFormat. inflate
 * builds the tree and passes it to bind, which either returns the holder or throws if the list is
 * absent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class PopupFormatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFormat;

  private PopupFormatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFormat) {
    this.rootView = rootView;
    this.rvFormat = rvFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // With a single lookup, the only id the exception can report is R.id.rv_format.
    missingId: {
      id = R.id.rv_format;
      RecyclerView rvFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvFormat == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new PopupFormatsBinding((ConstraintLayout) rootView, rvFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupFormatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_formats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
