/*
 * Binds item_fun_banner, a FrameLayout root holding a LottieAnimationView with id lav, which is
 * the holder's only public view. bind finds that view, and both inflate overloads inflate without
 * attaching and then delegate to bind.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ItemFunBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id lav under the root. bind fails before construction if it is absent, so this field
   * is never null.
   */
  @NonNull
  public final LottieAnimationView lav;

  private ItemFunBannerBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lav) {
    this.rootView = rootView;
    this.lav = lav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fun_banner, parent, false);
    // Only here is the root added to parent, after inflation used parent just for layout params.
    // attachToParent true with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemFunBannerBinding((FrameLayout) rootView, lav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
