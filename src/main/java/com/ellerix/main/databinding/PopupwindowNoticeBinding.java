/*
 * Gives typed access to the popupwindow_notice layout: a FrameLayout root holding one required
 * TextView, tvNotice. inflate creates the tree, and bind resolves tvNotice by id and builds the
 * binding, or throws when the view is absent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupwindowNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNotice;

  private PopupwindowNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but measured against parent's layout params, then added only
    // when attachToParent is true. That order keeps the separate bind step working on the new root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.popupwindow_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNotice;
      TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Casting the root assumes a FrameLayout; any other root type throws ClassCastException
      // here.
      return new PopupwindowNoticeBinding((FrameLayout) rootView, tvNotice);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, ending
    // here in id/tvNotice, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
