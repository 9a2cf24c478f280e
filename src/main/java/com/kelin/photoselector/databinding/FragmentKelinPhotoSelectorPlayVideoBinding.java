/*
 * Binds the fragment_kelin_photo_selector_play_video layout, whose root is itself a PlayerView, so
 * bind only checks and casts the root instead of searching its children.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentKelinPhotoSelectorPlayVideoBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the single root for both.
   */
  @NonNull
  public final PlayerView pvKelinPhotoSelectorVideoPlayer;

  private FragmentKelinPhotoSelectorPlayVideoBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView pvKelinPhotoSelectorVideoPlayer) {
    this.rootView = rootView;
    this.pvKelinPhotoSelectorVideoPlayer = pvKelinPhotoSelectorVideoPlayer;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKelinPhotoSelectorPlayVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKelinPhotoSelectorPlayVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_kelin_photo_selector_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKelinPhotoSelectorPlayVideoBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException naming the parameter, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is any view other than a PlayerView.
    PlayerView pvKelinPhotoSelectorVideoPlayer = (PlayerView) rootView;

    return new FragmentKelinPhotoSelectorPlayVideoBinding((PlayerView) rootView,
        pvKelinPhotoSelectorVideoPlayer);
  }
}
