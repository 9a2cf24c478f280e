/*
 * Binds the activity_user_info layout, a ScrollView root with 18 required child views, into one
 * object of typed final fields. inflate creates the tree and hands it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves the ids one by one in a fixed order, throws on the
 * first id it cannot find, and calls the private constructor only when all of them have resolved.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so the layout entry with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleFirstName;

  @NonNull
  public final TextView tvTitleGender;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * The separator fields are typed as plain View, so any widget with these ids satisfies the
   * binding.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine5;

  /**
   * Reached only from bind; the parameter order has to line up with the argument list passed
   * there, or fields of the same type would be silently swapped.
   */
  private ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull TextView btnLogout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull ImageView ivHeader,
      @NonNull ImageView ivRedPoint, @NonNull ConstraintLayout lay, @NonNull TextView tvDelete,
      @NonNull TextView tvEmail, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleFirstName,
      @NonNull TextView tvTitleGender, @NonNull TextView tvTitleHeader, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine5) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivRedPoint = ivRedPoint;
    this.lay = lay;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleFirstName = tvTitleFirstName;
    this.tvTitleGender = tvTitleGender;
    this.tvTitleHeader = tvTitleHeader;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine5 = vLine5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached, and root layout params
   * from the XML that need a parent are not applied.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to build fitting layout params, because attachToRoot is
   * always false there; attachment happens afterwards through addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView with ViewBindings.findChildViewById; a match on the root
   * itself does not count.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it still holds the
    // id that failed, for example R.id.tvGender if tvEmail resolved but tvGender did not.
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.lay;
      ConstraintLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTitleFirstName;
      TextView tvTitleFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirstName == null) {
        break missingId;
      }

      id = R.id.tvTitleGender;
      TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      // The ScrollView cast is reached only when all 18 views resolved; a root of any other type
      // throws ClassCastException here.
      return new ActivityUserInfoBinding((ScrollView) rootView, btnLogout, ivArrow, ivBack, ivHeader,
          ivRedPoint, lay, tvDelete, tvEmail, tvGender, tvName, tvTitleEmail, tvTitleFirstName,
          tvTitleGender, tvTitleHeader, vLine1, vLine2, vLine3, vLine5);
    }
    // Converts the failing numeric id into its resource name so the message names the view, for
    // example one ending in id/vLine3.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the order are never checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
