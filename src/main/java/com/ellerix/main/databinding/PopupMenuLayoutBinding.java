/*
 * Binds popup_menu_layout, a LinearLayout root with two required TextViews, menuAddTime and
 * menuReprompt. inflate builds the tree and passes it to bind, which resolves both and returns a
 * holder with final fields, or throws, naming the first id it could not find.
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

public final class PopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuAddTime;

  @NonNull
  public final TextView menuReprompt;

  private PopupMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView menuAddTime,
      @NonNull TextView menuReprompt) {
    this.rootView = rootView;
    this.menuAddTime = menuAddTime;
    this.menuReprompt = menuReprompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.menu_add_time;
      TextView menuAddTime = ViewBindings.findChildViewById(rootView, id);
      if (menuAddTime == null) {
        break missingId;
      }

      // Reached only if menu_add_time was found; if this lookup fails, id is R.id.menu_reprompt
      // and that name is reported.
      id = R.id.menu_reprompt;
      TextView menuReprompt = ViewBindings.findChildViewById(rootView, id);
      if (menuReprompt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new PopupMenuLayoutBinding((LinearLayout) rootView, menuAddTime, menuReprompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used just for layout params. addView then attaches
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
