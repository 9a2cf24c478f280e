/*
 * Wraps the fragment_kelin_photo_selector_album2 layout in a ViewBinding holding typed references
 * to its ConstraintLayout root and twelve views beneath it. inflate builds the view tree and
 * passes its root to bind, which finds each child by id and hands them all to the private
 * constructor. Any failed lookup throws before an object exists, so every field of a built binding
 * points at a view under that root.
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

public final class FragmentKelinPhotoSelectorAlbum2Binding implements ViewBinding {
  /**
   * Read through getRoot; bind casts the incoming view to ConstraintLayout, so only a root of that
   * class can be stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once from bind's lookup, so a binding stays tied to
   * one view tree.
   */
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
   * Private so only bind creates instances; it checks nothing and relies on bind having rejected
   * any missing view.
   */
  private FragmentKelinPhotoSelectorAlbum2Binding(@NonNull ConstraintLayout rootView,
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
   * With no parent the inflater cannot turn the root's layout attributes into LayoutParams, and
   * the view stays detached.
   */
  @NonNull
  public static FragmentKelinPhotoSelectorAlbum2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static FragmentKelinPhotoSelectorAlbum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives LayoutParams suited to parent yet returns the
    // layout's own root for bind; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_kelin_photo_selector_album2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root is already inside parent when
    // the exception leaves.
    return bind(root);
  }

  @NonNull
  public static FragmentKelinPhotoSelectorAlbum2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Every failed check jumps to the code after this block with id still holding the id just
    // tried; a full pass returns from inside, so that code runs only on failure.
    missingId: {
      id = R.id.btnKelinPhotoSelectorDone;
      // The lookup returns null when nothing matches; its generic result is cast to the declared
      // type on assignment, so a view of another class here throws ClassCastException.
      Button btnKelinPhotoSelectorDone = ViewBindings.findChildViewById(rootView, id);
      if (btnKelinPhotoSelectorDone == null) {
        break missingId;
      }

      id = R.id.ivKelinPhotoSelectorFinish;
      TextView ivKelinPhotoSelectorFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorFinish == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      AppCompatImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.ly_generate;
      ConstraintLayout lyGenerate = ViewBindings.findChildViewById(rootView, id);
      if (lyGenerate == null) {
        break missingId;
      }

      // Order decides the report: if both ly_title and tv_generate are absent, the break at
      // ly_title comes first, id stays at ly_title and tv_generate is never looked up.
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

      // Reached only once all twelve lookups succeed; this cast is where a root that is not a
      // ConstraintLayout fails.
      return new FragmentKelinPhotoSelectorAlbum2Binding((ConstraintLayout) rootView,
          btnKelinPhotoSelectorDone, ivKelinPhotoSelectorFinish, ivSelector, lyGenerate, lyTitle,
          rlKelinPhotoSelectorAlbumName, rvKelinPhotoSelectorPhotoListView, tvGenerate,
          tvKelinPhotoSelectorModifiedDate, tvKelinPhotoSelectorPageTitle,
          tvKelinPhotoSelectorPreview, tvKelinPhotoSelectorReselect);
    }
    // getResourceName returns the qualified package:id/entry form, so the message names the view
    // as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
