/*
 * Binds the activity_ai_photo_processed layout's views to typed fields, mixing platform widgets,
 * two RecyclerViews, a ShadowLayout and the app's own ImageOverLayView. The inflate overloads load
 * the layout, optionally add it to a parent, and pass the root to bind. bind checks eighteen ids
 * in a fixed order and constructs the binding only when all are present. The first missing view
 * stops the search and raises a NullPointerException carrying that id's resource name. After
 * construction the object only holds these references and has no behaviour of its own beyond
 * getRoot.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.view.ImageOverLayView;
import com.lihang.ShadowLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiPhotoProcessedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also the value getRoot returns; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUpgrade;

  /**
   * Held as a ShadowLayout, so the view under this id must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout layFun;

  @NonNull
  public final ConstraintLayout layLooks;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The app's own ImageOverLayView; as with the library types, the layout must declare a matching
   * class under this id.
   */
  @NonNull
  public final ImageOverLayView overLayView;

  /**
   * This class configures neither RecyclerView, so rvIcon and rvLook display nothing until the
   * caller gives each a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final RecyclerView rvLook;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVariations;

  /**
   * Private; only bind calls it, after confirming that every argument is non-null.
   */
  private ActivityAiPhotoProcessedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivImage,
      @NonNull ImageView ivUpgrade, @NonNull ShadowLayout layFun,
      @NonNull ConstraintLayout layLooks, @NonNull ConstraintLayout layTitle,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llShare,
      @NonNull ImageOverLayView overLayView, @NonNull RecyclerView rvIcon,
      @NonNull RecyclerView rvLook, @NonNull TextView tvRemove, @NonNull TextView tvReselect,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvVariations) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivImage = ivImage;
    this.ivUpgrade = ivUpgrade;
    this.layFun = layFun;
    this.layLooks = layLooks;
    this.layTitle = layTitle;
    this.llContent = llContent;
    this.llShare = llShare;
    this.overLayView = overLayView;
    this.rvIcon = rvIcon;
    this.rvLook = rvLook;
    this.tvRemove = tvRemove;
    this.tvReselect = tvReselect;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVariations = tvVariations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPhotoProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPhotoProcessedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root even when a
    // parent is given, and the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ai_photo_processed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPhotoProcessedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a single exit. Because id is reassigned
    // before every search, it always names the lookup that returned null when control leaves the
    // block early.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUpgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.layFun;
      // findChildViewById returns a generic type, so the real type check happens on this
      // assignment; a view of another class under R.id.layFun throws ClassCastException rather
      // than reaching the null check.
      ShadowLayout layFun = ViewBindings.findChildViewById(rootView, id);
      if (layFun == null) {
        break missingId;
      }

      id = R.id.layLooks;
      ConstraintLayout layLooks = ViewBindings.findChildViewById(rootView, id);
      if (layLooks == null) {
        break missingId;
      }

      id = R.id.layTitle;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.overLayView;
      ImageOverLayView overLayView = ViewBindings.findChildViewById(rootView, id);
      if (overLayView == null) {
        break missingId;
      }

      id = R.id.rvIcon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.rvLook;
      RecyclerView rvLook = ViewBindings.findChildViewById(rootView, id);
      if (rvLook == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvReselect;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVariations;
      TextView tvVariations = ViewBindings.findChildViewById(rootView, id);
      if (tvVariations == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAiPhotoProcessedBinding((ConstraintLayout) rootView, ivBack, ivHome,
          ivImage, ivUpgrade, layFun, layLooks, layTitle, llContent, llShare, overLayView, rvIcon,
          rvLook, tvRemove, tvReselect, tvSave, tvShare, tvTitle, tvVariations);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
