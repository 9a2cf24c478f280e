/*
 * Binds the views of the item_immersive_template layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds the cover image, the player view and the prompt
 * text by ID and wraps them, with the root, in a new instance. Callers that already hold an
 * inflated root can call bind directly.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;

import com.ellerix.main.R;

public final class ItemImmersiveTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivCover;

  public final StyledPlayerView playerView;

  public final TextView tvPrompt;

  private ItemImmersiveTemplateBinding(ConstraintLayout rootView,
      ShapeableImageView ivCover, StyledPlayerView playerView,
      TextView tvPrompt) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerView = playerView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  public static ItemImmersiveTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImmersiveTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_immersive_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImmersiveTemplateBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order. The first null leaves the block with id still holding that
    // view's ID, so the exception names exactly the view that is missing.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ItemImmersiveTemplateBinding((ConstraintLayout) rootView, ivCover, playerView,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
