/*
 * Binds the layout_guide1 view tree, keeping its root ConstraintLayout, two ImageViews and two
 * TextViews in final fields so callers skip repeated lookups. inflate builds the tree and hands it
 * to bind. bind searches the four ids in the order the fields are declared and returns a binding
 * when every view exists; otherwise it throws, naming the first id it could not find.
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

public final class LayoutGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivStrokeLine1;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvNext;

  private LayoutGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide1,
      @NonNull ImageView ivStrokeLine1, @NonNull TextView tvGuide1, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
    this.ivStrokeLine1 = ivStrokeLine1;
    this.tvGuide1 = tvGuide1;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the caller to place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the explicit addView attaches instead,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide1Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the throw with id
    // still holding the failed lookup. For example, if tv_next is missing, three lookups succeed
    // first and the message names tv_next.
    missingId: {
      id = R.id.iv_guide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_stroke_line1;
      ImageView ivStrokeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeLine1 == null) {
        break missingId;
      }

      id = R.id.tv_guide1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new LayoutGuide1Binding((ConstraintLayout) rootView, ivGuide1, ivStrokeLine1, tvGuide1,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
