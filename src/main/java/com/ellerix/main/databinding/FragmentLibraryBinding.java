/*
 * Wraps the fragment_library layout so callers reach its seven named child views through typed
 * final fields instead of repeated lookups. Callers get an instance only through the static
 * inflate overloads or bind. inflate builds the view tree and hands its root to bind, which finds
 * each child by id and then calls the private constructor. The object then holds fixed references:
 * getRoot returns the root ConstraintLayout, and each public field points at one view inside that
 * tree.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.ellerix.main.dv.view.TextBannerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final ViewPager2 fragmentContainer;

  @NonNull
  public final ImageView ivAnno;

  @NonNull
  public final ConstraintLayout lyTip;

  @NonNull
  public final TextBannerView marquee1;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVideo;

  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull ViewPager2 fragmentContainer, @NonNull ImageView ivAnno,
      @NonNull ConstraintLayout lyTip, @NonNull TextBannerView marquee1, @NonNull TextView tvImage,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.fragmentContainer = fragmentContainer;
    this.ivAnno = ivAnno;
    this.lyTip = lyTip;
    this.marquee1 = marquee1;
    this.tvImage = tvImage;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is what
    // bind expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivAnno;
      ImageView ivAnno = ViewBindings.findChildViewById(rootView, id);
      if (ivAnno == null) {
        break missingId;
      }

      id = R.id.lyTip;
      ConstraintLayout lyTip = ViewBindings.findChildViewById(rootView, id);
      if (lyTip == null) {
        break missingId;
      }

      id = R.id.marquee1;
      TextBannerView marquee1 = ViewBindings.findChildViewById(rootView, id);
      if (marquee1 == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new FragmentLibraryBinding((ConstraintLayout) rootView, dslTab, fragmentContainer,
          ivAnno, lyTip, marquee1, tvImage, tvVideo);
    }
    // Example: if dslTab and fragmentContainer are found but ivAnno is not, id still holds
    // R.id.ivAnno and the remaining four lookups never run. The message then names only ivAnno,
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
