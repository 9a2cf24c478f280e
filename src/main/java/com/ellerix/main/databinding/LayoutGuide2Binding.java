/*
 * Holds typed references into the layout_guide2 tree: a root ConstraintLayout, two ImageViews and
 * two TextViews. inflate creates the tree, optionally adds it to a parent, and then calls bind.
 * bind checks the four ids one after another and either constructs the binding or throws a
 * NullPointerException carrying the resource name of the first absent view.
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

public final class LayoutGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivStrokeLine2;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvNext;

  private LayoutGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide2,
      @NonNull ImageView ivStrokeLine2, @NonNull TextView tvGuide2, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivGuide2 = ivGuide2;
    this.ivStrokeLine2 = ivStrokeLine2;
    this.tvGuide2 = tvGuide2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first failure: if iv_stroke_line2 is missing, tv_guide2 and tv_next
    // are never searched, and id still holds iv_stroke_line2 for the message.
    missingId: {
      id = R.id.iv_guide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line2;
      ImageView ivStrokeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine2 == null) {
        break missingId;
      }

      id = R.id.tv_guide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new LayoutGuide2Binding((ConstraintLayout) rootView, ivGuide2, ivStrokeLine2, tvGuide2,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
