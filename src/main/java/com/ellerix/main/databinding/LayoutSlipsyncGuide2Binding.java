/*
 * Binds layout_slipsync_guide2, with one ImageView and one TextView under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind resolves the children and fails loudly on a
 * missing one; otherwise it returns a holder whose final fields callers read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class LayoutSlipsyncGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideLine;

  @NonNull
  public final TextView tvGuide2;

  private LayoutSlipsyncGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideLine, @NonNull TextView tvGuide2) {
    this.rootView = rootView;
    this.ivGuideLine = ivGuideLine;
    this.tvGuide2 = tvGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlipsyncGuide2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_guide_line;
      ImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      // Overwriting id before each lookup lets the code after the block name the child that
      // failed; if tv_guide2 is absent, the message carries its resource name.
      id = R.id.tv_guide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      return new LayoutSlipsyncGuide2Binding((ConstraintLayout) rootView, ivGuideLine, tvGuide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSlipsyncGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlipsyncGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_slipsync_guide2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
