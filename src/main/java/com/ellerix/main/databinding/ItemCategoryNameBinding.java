/*
 * Binds the item_category_name layout, a LinearLayout root holding one TextView, to a typed
 * object. inflate builds the tree and hands it to bind, which fetches the text view by id.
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

public final class ItemCategoryNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextView;

  private ItemCategoryNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextView) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; addView attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNameBinding bind(@NonNull View rootView) {
    // With a single child the check is a plain if: a null lookup throws a NullPointerException
    // naming category_name_text_view, and success casts the root to LinearLayout.
    int id = R.id.category_name_text_view;
    TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (categoryNameTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCategoryNameBinding((LinearLayout) rootView, categoryNameTextView);
  }
}
