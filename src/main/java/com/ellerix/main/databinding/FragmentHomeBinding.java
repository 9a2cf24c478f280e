/*
 * Binds the home screen layout under a ConstraintLayout root, exposing a ViewPager2, two PhotoView
 * image views, a LinearLayout, a Lottie animation view, a RecyclerView and a TextView as non-null
 * fields. Inflation feeds bind, which looks up all seven children in declaration order and throws
 * a NullPointerException naming the first ID not found. Only when every lookup succeeds does it
 * cast the root and build the binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.example.miaow.picture.selector.view.PhotoView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 fragmentContainer;

  /**
   * iv1 and iv2 share a type, so only their IDs keep them apart; swapping them in the constructor
   * call would still compile.
   */
  @NonNull
  public final PhotoView iv1;

  @NonNull
  public final PhotoView iv2;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The field is typed as the Lottie library's LottieAnimationView, so a plain view under this ID
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTry;

  /**
   * Parameters are positional and match field order; bind is the only caller in this class.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 fragmentContainer, @NonNull PhotoView iv1, @NonNull PhotoView iv2,
      @NonNull LinearLayout llEmpty, @NonNull LottieAnimationView lottieLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llEmpty = llEmpty;
    this.lottieLoading = lottieLoading;
    this.recyclerView = recyclerView;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; when attachToParent is true, the next step adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to report its resource name.
    int id;
    // id is reassigned before each search so the error path reports the child that failed. For
    // example, if ll_empty is absent, fragment_container, iv1 and iv2 are found first and the
    // message names ll_empty, with later children left unchecked.
    missingId: {
      id = R.id.fragment_container;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv1;
      PhotoView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      PhotoView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups pass.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentContainer, iv1, iv2,
          llEmpty, lottieLoading, recyclerView, tvTry);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
