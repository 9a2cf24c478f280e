/*
 * Binds the activity_bind_email layout: a ScrollView root plus nine required children, among them
 * a MailBoxEditText and several image and text views. inflate creates the view tree and defers to
 * bind, which looks each child up by id. bind stops at the first child that is missing and throws
 * with its resource name; otherwise it passes all of them to the private constructor. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.view.MailBoxEditText;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBindEmailBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which bind obtains by casting the root it is given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as the project's MailBoxEditText, so the layout must use that class at this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order bind looks them up; five are TextView, so swapping two of
   * those would still compile but attach the wrong views to fields.
   */
  private ActivityBindEmailBinding(@NonNull ScrollView rootView, @NonNull MailBoxEditText etEmail,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivProvider,
      @NonNull TextView tvDesc, @NonNull TextView tvEmailTip, @NonNull TextView tvName,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivProvider = ivProvider;
    this.tvDesc = tvDesc;
    this.tvEmailTip = tvEmailTip;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches; when attachToParent is true the
    // root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    missingId: {
      // etEmail is checked first, so a layout lacking it fails before any other lookup runs.
      id = R.id.etEmail;
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the layout root is a
      // ScrollView.
      return new ActivityBindEmailBinding((ScrollView) rootView, etEmail, ivBack, ivHeader,
          ivProvider, tvDesc, tvEmailTip, tvName, tvOk, tvTitle);
    }
    // getResourceName turns the integer id held at the break into a readable package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
