/*
 * Binds the item_category_title layout, a LinearLayout root with one TextView, to typed fields.
 * Both inflate overloads end in bind, which can also bind a root inflated elsewhere.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  private ItemCategoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
    // A missing category_title throws with its resource name; the root must be a LinearLayout for
    // the cast on return.
    int id = R.id.category_title;
    TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
    if (categoryTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCategoryTitleBinding((LinearLayout) rootView, categoryTitle);
  }
}
