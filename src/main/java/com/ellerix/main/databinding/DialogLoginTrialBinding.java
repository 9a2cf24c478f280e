/*
 * Binds the dialog_login_trial layout: two text views, three image views and the layout root,
 * found by id under the inflated view. Both inflate overloads end in bind, which looks each id up
 * in order and throws on the first one missing. The root is exposed twice: getRoot returns the
 * private rootView_, and the public field rootView holds the very same ConstraintLayout object.
 * The two references are interchangeable.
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

public final class DialogLoginTrialBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It needs a name distinct from the public rootView field, yet bind
   * passes the same object for both.
   */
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
   * Not looked up by id. bind fills it by casting the root itself, so it is the binding's root
   * rather than a child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private DialogLoginTrialBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView content,
      @NonNull ImageView ivBg, @NonNull ImageView ivBuyNow, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rootView, @NonNull TextView title) {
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
  public static DialogLoginTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the add happens just below. When attaching, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginTrialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it on the failing view. For example, a
    // missing iv_close is reported as iv_close, and title is then never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root needs no lookup, so it cannot trigger the missing-id path. This cast alone throws
      // ClassCastException if the root is not a ConstraintLayout, before title is searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLoginTrialBinding((ConstraintLayout) rootView, content, ivBg, ivBuyNow,
          ivClose, rootView2, title);
    }
    // Turns the recorded id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
