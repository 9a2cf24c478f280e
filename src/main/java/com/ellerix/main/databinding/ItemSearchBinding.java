/*
 * Gives typed access to the image view ivEmpty and the text views tvBrowse and tvName of the
 * item_search layout, under a ConstraintLayout root. The inflate overloads inflate the layout
 * detached, add it to parent only when asked, and return the result of bind; bind can also wrap a
 * root inflated elsewhere. bind checks the three ids in order and throws, naming the first one
 * that is absent, so a returned holder never has a null field.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvName;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvBrowse, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvBrowse = tvBrowse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only the path where all
    // three views resolve returns from inside it.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvBrowse;
      TextView tvBrowse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchBinding((ConstraintLayout) rootView, ivEmpty, tvBrowse, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
