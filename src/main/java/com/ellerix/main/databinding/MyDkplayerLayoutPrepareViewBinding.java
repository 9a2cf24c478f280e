/*
 * Binds my_dkplayer_layout_prepare_view, a FrameLayout root with six required children: a
 * ProgressBar, two TextViews, a nested FrameLayout and two ImageViews. inflate builds the tree and
 * hands it to bind, which resolves each child in the order loading, message, net_warning_layout,
 * start_play, status_btn, thumb. The result is a holder with final public fields that callers use
 * directly, and getRoot() returns the outer FrameLayout for adding to a container.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class MyDkplayerLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  private MyDkplayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull ImageView startPlay,
      @NonNull TextView statusBtn, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.loading = loading;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDkplayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // The lookup order decides which id is reported when several are absent. If both message and
    // thumb are missing, id stops at R.id.message and only that name appears in the exception.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      // Each lookup result takes the type of the variable it is assigned to, so a child with this
      // id but another view type fails with ClassCastException rather than the missing-view
      // exception.
      FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new MyDkplayerLayoutPrepareViewBinding((FrameLayout) rootView, loading, message,
          netWarningLayout, startPlay, statusBtn, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyDkplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDkplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_dkplayer_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
