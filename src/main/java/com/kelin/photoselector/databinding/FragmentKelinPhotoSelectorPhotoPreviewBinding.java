/*
 * Binds the fragment_kelin_photo_selector_photo_preview layout, whose root is a RelativeLayout, to
 * typed references for four views: two TextViews, an ImageView and a ViewPager2. inflate produces
 * the tree and passes its root to bind, which resolves each id in turn and builds the binding only
 * if all four are found.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKelinPhotoSelectorPhotoPreviewBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout; the cast in bind rejects a root of any other class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKelinPhotoSelectorIndicator;

  @NonNull
  public final ViewPager2 vpKelinPhotoSelectorPager;

  private FragmentKelinPhotoSelectorPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvConfirm,
      @NonNull TextView tvKelinPhotoSelectorIndicator, @NonNull ViewPager2 vpKelinPhotoSelectorPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvKelinPhotoSelectorIndicator = tvKelinPhotoSelectorIndicator;
    this.vpKelinPhotoSelectorPager = vpKelinPhotoSelectorPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKelinPhotoSelectorPhotoPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKelinPhotoSelectorPhotoPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root with LayoutParams fitted to
    // parent; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_kelin_photo_selector_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKelinPhotoSelectorPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the report: with iv_back and tv_confirm both absent, id stays at iv_back
      // and the message names only that one.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorIndicator;
      TextView tvKelinPhotoSelectorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorIndicator == null) {
        break missingId;
      }

      id = R.id.vpKelinPhotoSelectorPager;
      // The generic lookup result is cast to ViewPager2 on assignment, so another view class under
      // this id throws ClassCastException.
      ViewPager2 vpKelinPhotoSelectorPager = ViewBindings.findChildViewById(rootView, id);
      if (vpKelinPhotoSelectorPager == null) {
        break missingId;
      }

      return new FragmentKelinPhotoSelectorPhotoPreviewBinding((RelativeLayout) rootView, ivBack,
          tvConfirm, tvKelinPhotoSelectorIndicator, vpKelinPhotoSelectorPager);
    }
    // Runs only after a break; id holds the first id that was not found, turned into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
