/*
 * Binds my_video_menu_layout, a LinearLayout root with two required TextViews, menuDelete and
 * menuEdit. inflate creates the tree and passes it to bind. bind finds both children and throws
 * with the missing id's name if either is absent; otherwise it returns a holder whose fields
 * callers read directly.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class MyVideoMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDelete;

  @NonNull
  public final TextView menuEdit;

  private MyVideoMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView menuDelete,
      @NonNull TextView menuEdit) {
    this.rootView = rootView;
    this.menuDelete = menuDelete;
    this.menuEdit = menuEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoMenuLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // menuDelete is checked first, so when both are missing the exception names R.id.menuDelete.
    missingId: {
      id = R.id.menuDelete;
      TextView menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menuEdit;
      TextView menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new MyVideoMenuLayoutBinding((LinearLayout) rootView, menuDelete, menuEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyVideoMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching. With attachToParent true the root is added via
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.my_video_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
