/*
 * Wraps the item_template_category layout, whose only bound child is the text view tvCategory
 * under a ConstraintLayout root. The inflate overloads inflate the layout detached, add it to
 * parent only when asked, and return the result of bind; bind also accepts a root inflated
 * elsewhere. bind finds tvCategory by id and throws, naming that id, if it is absent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTemplateCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  private ItemTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_category, parent, false);
    // Valid only with a non-null parent; the one-argument overload passes null together with
    // false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of another type fails with
      // ClassCastException, not the missing-view exception.
      return new ItemTemplateCategoryBinding((ConstraintLayout) rootView, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
