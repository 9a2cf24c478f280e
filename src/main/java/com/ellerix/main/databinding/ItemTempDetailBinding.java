/*
 * Binds the item_temp_detail layout to typed fields: a VideoView from the imported player library
 * and two text views, under a FrameLayout root. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and return the result of bind; bind on its own serves roots
 * that are already inflated. bind resolves playerView, tvCreate and tvNote in order and throws,
 * naming the first id it cannot find, so the holder never carries a null field.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.doikki.videoplayer.player.VideoView;

public final class ItemTempDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvNote;

  private ItemTempDetailBinding(@NonNull FrameLayout rootView, @NonNull VideoView playerView,
      @NonNull TextView tvCreate, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tvCreate = tvCreate;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_temp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.playerView;
      // The cast requires the view with the playerView id to be the imported VideoView type or a
      // subclass of it; any other view class throws ClassCastException rather than the
      // missing-view exception.
      VideoView playerView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new ItemTempDetailBinding((FrameLayout) rootView, playerView, tvCreate, tvNote);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
