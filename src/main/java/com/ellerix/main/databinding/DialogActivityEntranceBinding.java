/*
 * Binds the dialog_activity_entrance layout, whose ConstraintLayout root itself carries an id, so
 * the root is exposed through two fields. getRoot returns the private rootView_, and the public
 * rootView field holds the same object. bind finds the four child views by id, takes the root
 * layout directly from its argument instead of searching for it, and throws on the first child it
 * cannot find.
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

public final class DialogActivityEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set in bind from the root view itself, so it is the same instance as getRoot() and gives the
   * root's id a typed public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * rootView_ and rootView receive the same object from bind; the order here must match the
   * argument list there.
   */
  private DialogActivityEntranceBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView content, @NonNull ImageView ivBg, @NonNull ImageView ivBuyNow,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.content = content;
    this.ivBg = ivBg;
    this.ivBuyNow = ivBuyNow;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; attaching is left to
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_activity_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityEntranceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Child lookups use ViewBindings.findChildViewById, which searches below the root and cannot
    // return the root itself, so the root's own id is not looked up here.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBuyNow;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is taken by casting rather than by a lookup; this cast runs before the title
      // check, so a root that is not a ConstraintLayout throws ClassCastException even if title is
      // also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root is passed twice, once as the value for getRoot and once as the public
      // rootView field.
      return new DialogActivityEntranceBinding((ConstraintLayout) rootView, content, ivBg,
          ivBuyNow, ivClose, layout, title);
    }
    // Only the four child ids can reach this line; the message gives the full resource name, for
    // example one ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
