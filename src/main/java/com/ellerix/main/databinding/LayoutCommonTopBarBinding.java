/*
 * Binds the layout_common_top_bar layout, a RelativeLayout with cancel and ok image buttons and a
 * title text view, to typed fields. inflate creates the views and calls bind. bind finds the three
 * children in order, throws on the first missing one, and otherwise builds the instance through
 * the private constructor.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final TextView txtViewTopBarTitle;

  private LayoutCommonTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnOk,
      @NonNull TextView txtViewTopBarTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtViewTopBarTitle = txtViewTopBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the bar itself. Attachment is left to
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTopBarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.BTN_CANCEL);
      if (btnCancel == null) {
        id = R.id.BTN_CANCEL;
        break missingId;
      }

      ImageButton btnOk = ViewBindings.findChildViewById(rootView, R.id.BTN_OK);
      if (btnOk == null) {
        id = R.id.BTN_OK;
        break missingId;
      }

      TextView txtViewTopBarTitle = ViewBindings.findChildViewById(rootView, R.id.TXT_VIEW_TOP_BAR_TITLE);
      if (txtViewTopBarTitle == null) {
        id = R.id.TXT_VIEW_TOP_BAR_TITLE;
        break missingId;
      }

      // The RelativeLayout cast requires the bound view to be that type. Binding a view of another
      // class that contains the three ids throws ClassCastException.
      return new LayoutCommonTopBarBinding((RelativeLayout) rootView, btnCancel, btnOk,
          txtViewTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
