/*
 * Binds the fragment_success_picture layout, exposing content and title TextViews and mask and
 * picture ImageViews under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which resolves the four ids in constructor order. bind throws on the first missing one.
 * The ids match FragmentMaterialBinding, but each class binds only its own layout resource.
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

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSuccessPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  private FragmentSuccessPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView mask, @NonNull ImageView picture,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.mask = mask;
    this.picture = picture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. If attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_success_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found, so the constructor receives only non-null views. The cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSuccessPictureBinding((ConstraintLayout) rootView, content, mask, picture,
          title);
    }
    // id holds whichever lookup failed first. getResourceName converts it to a readable
    // package:type/name string, and throws Resources.NotFoundException for an id these resources
    // lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
