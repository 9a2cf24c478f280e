package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

/**
 * View binding for the item_home_fun_header layout.
 */
public final class ItemHomeFunHeaderBinding implements ViewBinding {
  /**
   * The header root. Bind casts the passed-in view, so a root that is not a ConstraintLayout
   * throws ClassCastException at the return.
   */
  private final ConstraintLayout rootView;

  public final TextView tvTitle;

  private ItemHomeFunHeaderBinding(ConstraintLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeFunHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_home_fun_header layout and binds its views.
   * @param inflater Required; Used for inflating all the views in the layout file
   * @param view Optional parent {@code ViewGroup}; may be {@code null} when attachToRoot is {@code false}
   * @param attachToRoot if this value is {@code true}, the inflated view is added to the 'view' parameter
   */
  public static ItemHomeFunHeaderBinding inflate(LayoutInflater inflater, ViewGroup view,
      boolean attachToRoot) {
    // Inflate the layout file
    View rootView = inflater.inflate(R.layout.item_home_fun_header, view, false);
    
    // Inflated detached and added here, so the binding's root is always the inflated view. A null
    // view with attachToRoot true throws NullPointerException.
    if (attachToRoot) {
      view.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Throws a NullPointerException naming the missing view when a required view is not found.
   */
  public static ItemHomeFunHeaderBinding bind(View rootview) {
    // 'missingId' is used as a jump label for if statements used for error checking below
    // 'id' holds the ID of the view looked up last, for the error message
    int id;

    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootview, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeFunHeaderBinding((ConstraintLayout) rootview, tvTitle);
    }
    // Reached only by the break. getResourceName gives the id in package:type/name form for the
    // message.
    throw new NullPointerException("Missing required view with ID: "
            .concat(rootview.getResources().getResourceName(id)));
  }
}
