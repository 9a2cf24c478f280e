/*
 * Turns the dialog_resolution layout into an object holding typed references to its root and five
 * child views. Either inflate overload produces the view tree and passes it to bind. bind checks
 * the children one at a time and throws on the first one absent, so callers either get every field
 * filled or no binding at all.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogResolutionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView rvResolution;

  public final TextView tvResolution;

  public final TextView tvSora2ProTip;

  public final CardView vLine;

  private DialogResolutionBinding(ConstraintLayout rootView, ImageView ivClose,
      RecyclerView rvResolution, TextView tvResolution,
      TextView tvSora2ProTip, CardView vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvResolution = rvResolution;
    this.tvResolution = tvResolution;
    this.tvSora2ProTip = tvSora2ProTip;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogResolutionBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive the root's layout parameters from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  public static DialogResolutionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResolutionBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The lookup's result is cast to the declared type on assignment, so a view of another class
      // under iv_close throws ClassCastException instead of reaching the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_resolution;
      RecyclerView rvResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_sora2_pro_tip;
      TextView tvSora2ProTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSora2ProTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      CardView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogResolutionBinding((ConstraintLayout) rootView, ivClose, rvResolution,
          tvResolution, tvSora2ProTip, vLine);
    }
    // getResourceName yields the package:type/entry form, so the message shows the full id name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
