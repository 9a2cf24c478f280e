/*
 * Binds the fragment_type_page layout: a ConstraintLayout root holding llEmpty, lottieLoading,
 * recycleView, refreshLayout and tvTry, exposed as final fields. inflate creates the tree and
 * delegates to bind. bind checks the five ids in order, and only when all are present builds the
 * object through the private constructor. A layout that lacks any of them makes bind throw instead
 * of returning a partial binding.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTypePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * A LottieAnimationView from the Lottie library, found by id like the standard views.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTry;

  private FragmentTypePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LottieAnimationView lottieLoading,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lottieLoading = lottieLoading;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout params come from the inflater's
    // defaults rather than from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout root. Attaching, when
    // requested, is a separate addView call on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_type_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast, not looked up, so its type
      // must be ConstraintLayout.
      return new FragmentTypePageBinding((ConstraintLayout) rootView, llEmpty, lottieLoading,
          recycleView, refreshLayout, tvTry);
    }
    // Example: if recycleView is missing, id is R.id.recycleView, refreshLayout and tvTry are
    // never checked, and the NullPointerException message names recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
