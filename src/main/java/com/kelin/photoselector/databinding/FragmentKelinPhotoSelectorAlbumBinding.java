/*
 * Binds the fragment_kelin_photo_selector_album layout to a ViewBinding with typed, non-null
 * references to its ConstraintLayout root and twelve descendant views. The static inflate methods
 * create the view tree and route its root through bind; bind resolves every child by id in a fixed
 * order and only then calls the private constructor. A single missing view aborts with an
 * exception, so no partly filled binding is ever returned.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKelinPhotoSelectorAlbumBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout; the cast in bind guarantees it holds
   * that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKelinPhotoSelectorDone;

  @NonNull
  public final TextView ivKelinPhotoSelectorFinish;

  @NonNull
  public final AppCompatImageView ivSelector;

  @NonNull
  public final ConstraintLayout lyGenerate;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final LinearLayout rlKelinPhotoSelectorAlbumName;

  @NonNull
  public final RecyclerView rvKelinPhotoSelectorPhotoListView;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvKelinPhotoSelectorModifiedDate;

  @NonNull
  public final TextView tvKelinPhotoSelectorPageTitle;

  @NonNull
  public final TextView tvKelinPhotoSelectorPreview;

  @NonNull
  public final TextView tvKelinPhotoSelectorReselect;

  /**
   * Callable only from bind, which passes views already proven non-null; each reference is stored
   * as given.
   */
  private FragmentKelinPhotoSelectorAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKelinPhotoSelectorDone, @NonNull TextView ivKelinPhotoSelectorFinish,
      @NonNull AppCompatImageView ivSelector, @NonNull ConstraintLayout lyGenerate,
      @NonNull RelativeLayout lyTitle, @NonNull LinearLayout rlKelinPhotoSelectorAlbumName,
      @NonNull RecyclerView rvKelinPhotoSelectorPhotoListView, @NonNull TextView tvGenerate,
      @NonNull TextView tvKelinPhotoSelectorModifiedDate, @NonNull TextView tvKelinPhotoSelectorPageTitle,
      @NonNull TextView tvKelinPhotoSelectorPreview, @NonNull TextView tvKelinPhotoSelectorReselect) {
    this.rootView = rootView;
    this.btnKelinPhotoSelectorDone = btnKelinPhotoSelectorDone;
    this.ivKelinPhotoSelectorFinish = ivKelinPhotoSelectorFinish;
    this.ivSelector = ivSelector;
    this.lyGenerate = lyGenerate;
    this.lyTitle = lyTitle;
    this.rlKelinPhotoSelectorAlbumName = rlKelinPhotoSelectorAlbumName;
    this.rvKelinPhotoSelectorPhotoListView = rvKelinPhotoSelectorPhotoListView;
    this.tvGenerate = tvGenerate;
    this.tvKelinPhotoSelectorModifiedDate = tvKelinPhotoSelectorModifiedDate;
    this.tvKelinPhotoSelectorPageTitle = tvKelinPhotoSelectorPageTitle;
    this.tvKelinPhotoSelectorPreview = tvKelinPhotoSelectorPreview;
    this.tvKelinPhotoSelectorReselect = tvKelinPhotoSelectorReselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, and since no parent is given its own layout attributes produce no
   * LayoutParams.
   */
  @NonNull
  public static FragmentKelinPhotoSelectorAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentKelinPhotoSelectorAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root, not parent, while still
    // building LayoutParams for parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_kelin_photo_selector_album, parent, false);
    if (attachToParent) {
      // addView with no index places the root after parent's existing children, using the
      // LayoutParams made during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as it is a
   * ConstraintLayout carrying all twelve ids below it.
   */
  @NonNull
  public static FragmentKelinPhotoSelectorAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // break jumps past the block with id left at the failing id; success returns from inside, so
    // the lines after the block are the failure path alone.
    missingId: {
      id = R.id.btnKelinPhotoSelectorDone;
      Button btnKelinPhotoSelectorDone = ViewBindings.findChildViewById(rootView, id);
      if (btnKelinPhotoSelectorDone == null) {
        break missingId;
      }

      id = R.id.ivKelinPhotoSelectorFinish;
      TextView ivKelinPhotoSelectorFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorFinish == null) {
        break missingId;
      }

      // Example: if the Done button and ivKelinPhotoSelectorFinish exist but iv_selector does not,
      // this is the break taken, and the message ends with id/iv_selector.
      id = R.id.iv_selector;
      // A null result means no view under rootView has this id; a view of a different class would
      // instead fail the implicit cast on this assignment.
      AppCompatImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.ly_generate;
      ConstraintLayout lyGenerate = ViewBindings.findChildViewById(rootView, id);
      if (lyGenerate == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.rlKelinPhotoSelectorAlbumName;
      LinearLayout rlKelinPhotoSelectorAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (rlKelinPhotoSelectorAlbumName == null) {
        break missingId;
      }

      id = R.id.rvKelinPhotoSelectorPhotoListView;
      RecyclerView rvKelinPhotoSelectorPhotoListView = ViewBindings.findChildViewById(rootView, id);
      if (rvKelinPhotoSelectorPhotoListView == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorModifiedDate;
      TextView tvKelinPhotoSelectorModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorModifiedDate == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorPageTitle;
      TextView tvKelinPhotoSelectorPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorPageTitle == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorPreview;
      TextView tvKelinPhotoSelectorPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorPreview == null) {
        break missingId;
      }

      id = R.id.tvKelinPhotoSelectorReselect;
      TextView tvKelinPhotoSelectorReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvKelinPhotoSelectorReselect == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found views; the root cast fails here for any root
      // that is not a ConstraintLayout.
      return new FragmentKelinPhotoSelectorAlbumBinding((ConstraintLayout) rootView,
          btnKelinPhotoSelectorDone, ivKelinPhotoSelectorFinish, ivSelector, lyGenerate, lyTitle,
          rlKelinPhotoSelectorAlbumName, rvKelinPhotoSelectorPhotoListView, tvGenerate,
          tvKelinPhotoSelectorModifiedDate, tvKelinPhotoSelectorPageTitle,
          tvKelinPhotoSelectorPreview, tvKelinPhotoSelectorReselect);
    }
    // The resource name, not the raw integer id, goes into the message, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
