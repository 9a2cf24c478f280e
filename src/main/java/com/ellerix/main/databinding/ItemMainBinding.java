/*
 * Wraps a card-shaped list item and resolves its rounded image, inner LinearLayout and two text
 * views once, so callers can fill them without repeated lookups. Either inflate overload creates
 * the views from the item_main layout and hands them to bind. bind looks up each child in a fixed
 * order and builds the holder only if all four exist; otherwise it throws, naming the first ID it
 * could not find.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemMainBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivImg,
      @NonNull LinearLayout lay1, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lay1 = lay1;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so the parent only supplies layout params; the
    // view is added below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor and falls through to
    // the error, with id still holding the view that was not found.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMainBinding((CardView) rootView, ivImg, lay1, tvName, tvValue);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only tv_value
    // is absent, the three earlier lookups pass and the message names tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
