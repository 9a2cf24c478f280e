/*
 * Binds the category screen layout, exposing a RecyclerView and a ViewPager2 found under a
 * ConstraintLayout root. bind checks the two children in order and reports the first absent ID
 * through a NullPointerException. lyRoot is not looked up at all; it is taken from the root
 * itself.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * This is the same object that getRoot returns; both fields hold the root view.
   */
  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final ViewPager2 templateViewPager;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ConstraintLayout lyRoot,
      @NonNull ViewPager2 templateViewPager) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.lyRoot = lyRoot;
    this.templateViewPager = templateViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so it cannot find the root's own ID, and the
      // root is cast directly instead. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the view pager is checked.
      ConstraintLayout lyRoot = (ConstraintLayout) rootView;

      id = R.id.template_view_pager;
      ViewPager2 templateViewPager = ViewBindings.findChildViewById(rootView, id);
      if (templateViewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lyRoot.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, categoryRecyclerView, lyRoot,
          templateViewPager);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
