/*
 * Inflates or wraps the dialog_discord layout and holds typed references to five image views and
 * one text view inside it. Callers either inflate through one of the two inflate methods or hand
 * an existing view to bind. Both paths resolve every child by ID in a fixed order before the
 * binding exists. Any missing child makes bind throw with that child's resource name, and the root
 * has to be a ConstraintLayout.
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

public final class DialogDiscordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvJoin;

  private DialogDiscordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClick, @NonNull ImageView ivClose, @NonNull ImageView ivText,
      @NonNull ImageView ivTitle, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.ivText = ivText;
    this.ivTitle = ivTitle;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false lets the inflater read the parent's layout
    // params. The view is then added by hand only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_discord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so the code after the block can report the exact
    // child that failed. With iv_close and tv_join both absent, the exception names iv_close
    // because it is checked first.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // All six children are non-null here. The cast to ConstraintLayout still throws
      // ClassCastException if the root view is of another type.
      return new DialogDiscordBinding((ConstraintLayout) rootView, ivBg, ivClick, ivClose, ivText,
          ivTitle, tvJoin);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
