/*
 * Exposes the rounded image ivPic, the text view tvType and the root RelativeLayout of the
 * item_style layout as typed fields. The inflate overloads inflate the layout detached and then
 * call bind, which can also take a root obtained elsewhere. bind looks up ivPic and then tvType,
 * and throws with the missing view's resource name if either is absent. ly1 is not looked up but
 * is the root itself, so ly1 and getRoot return the same view.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final RelativeLayout ly1;

  @NonNull
  public final TextView tvType;

  private ItemStyleBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivPic,
      @NonNull RelativeLayout ly1, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ly1 = ly1;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivPic;
      RoundedImageView ivPic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it needs no null check; a root that is not a
      // RelativeLayout fails here with ClassCastException before tvType is searched.
      RelativeLayout ly1 = (RelativeLayout) rootView;

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemStyleBinding((RelativeLayout) rootView, ivPic, ly1, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
