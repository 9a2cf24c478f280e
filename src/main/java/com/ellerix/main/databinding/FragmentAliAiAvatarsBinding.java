/*
 * Gives typed access to four children of the fragment_ali_ai_avatars layout, an ImageView, a
 * nested ConstraintLayout, a RecyclerView and a TextView, under a ConstraintLayout root. Both
 * inflate paths hand the new root to bind, which verifies all four ids before constructing. The
 * public fields are therefore non-null whenever an instance exists.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAliAiAvatarsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOriginal;

  /**
   * Same declared type as the root, but a distinct child found by R.id.layRev, not the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layRev;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvStyle;

  private FragmentAliAiAvatarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOriginal, @NonNull ConstraintLayout layRev,
      @NonNull RecyclerView recycleView, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.ivOriginal = ivOriginal;
    this.layRev = layRev;
    this.recycleView = recycleView;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliAiAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliAiAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is set, the root is added to parent afterwards, which
    // keeps bind working on the layout root and not on the parent that LayoutInflater returns when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_ali_ai_avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliAiAvatarsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If recycleView is missing, id is R.id.recycleView when the block is left, and the already
    // found ivOriginal and layRev are discarded.
    missingId: {
      id = R.id.ivOriginal;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.layRev;
      ConstraintLayout layRev = ViewBindings.findChildViewById(rootView, id);
      if (layRev == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new FragmentAliAiAvatarsBinding((ConstraintLayout) rootView, ivOriginal, layRev,
          recycleView, tvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
