/*
 * Holds typed references into the dialog_common layout: a LinearLayout root, a View and four
 * TextViews. inflate creates the tree, and bind fills the holder or throws for the first absent
 * child. The layout's ids use underscores (tv_ok, tv_value) while the fields use camel case, so
 * renaming a field does not change which id bind searches for.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayout type, so callers can use LinearLayout members such
   * as orientation without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCanceled;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvCanceled, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.line = line;
    this.tvCanceled = tvCanceled;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the view tree is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. The optional attach happens in the next step, so the
    // returned view is always this layout's own root.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The field tvCanceled is bound to R.id.tv_canceled; these assignments fix the mapping
      // between fields and ids.
      id = R.id.tv_canceled;
      TextView tvCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceled == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException
      // before any field is set.
      return new DialogCommonBinding((LinearLayout) rootView, line, tvCanceled, tvOk, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
