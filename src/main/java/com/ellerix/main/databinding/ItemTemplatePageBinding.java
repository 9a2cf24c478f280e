/*
 * Holds typed references into the item_template_page layout: a ConstraintLayout root and its
 * RecyclerView child. Callers either inflate the layout through one of the two inflate methods or
 * wrap an already inflated view with bind. Both paths end in bind, which resolves the child and
 * fails fast if it is absent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTemplatePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  private ItemTemplatePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templateRecyclerView) {
    this.rootView = rootView;
    this.templateRecyclerView = templateRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attachment happens below through addView, and a true flag with a null parent
    // throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_template_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplatePageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, R.id.templateRecyclerView);
      if (templateRecyclerView == null) {
        id = R.id.templateRecyclerView;
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemTemplatePageBinding((ConstraintLayout) rootView, templateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
