/*
 * Binds the layout_bt_control layout, a FrameLayout root holding six views: a container, a
 * progress bar, two text views, a play image and a seek bar. inflate builds the tree and hands the
 * root to bind. bind resolves every child once, so later access needs no further lookups. A layout
 * that lacks any of the six ids makes bind throw rather than return a partial binding.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class LayoutBtControlBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout bottomContainer;

  public final ProgressBar bottomProgress;

  public final TextView currTime;

  public final ImageView ivPlay;

  public final SeekBar seekBar;

  public final TextView totalTime;

  private LayoutBtControlBinding(FrameLayout rootView,
      LinearLayout bottomContainer, ProgressBar bottomProgress,
      TextView currTime, ImageView ivPlay, SeekBar seekBar,
      TextView totalTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutBtControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBtControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the return value is always this layout's
    // FrameLayout root. With attachToParent true, parent must not be null for the addView that
    // follows.
    View root = inflater.inflate(R.layout.layout_bt_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of this layout or an equivalent tree. Children are searched among
   * its descendants, and the root itself must be a FrameLayout for the final cast.
   */
  public static LayoutBtControlBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The six lookups stop at the first null. For example, if curr_time is missing, id equals
    // R.id.curr_time when the block exits, and iv_play, seekBar and total_time are never looked
    // up.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new LayoutBtControlBinding((FrameLayout) rootView, bottomContainer, bottomProgress,
          currTime, ivPlay, seekBar, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
