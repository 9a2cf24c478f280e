/*
 * Gives typed access to the views of the picture_selector_dialog layout: a title bar and a tab
 * bar, a RecyclerView list, album and original toggles with their image boxes, and text views for
 * the album name, config and preview. Callers build it with inflate or bind, and both routes end
 * in bind. bind looks up all eleven children in a fixed order and returns a binding only when each
 * one is found. A single missing child aborts the whole bind with a NullPointerException naming
 * that child's id. The root is kept private and returned by getRoot.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class PictureSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout album;

  @NonNull
  public final ImageView albumBox;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView config;

  /**
   * The list is handed over bare; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout original;

  /**
   * An ImageView inside the same layout as original; this class keeps no link between the two
   * beyond holding both.
   */
  @NonNull
  public final ImageView originalBox;

  @NonNull
  public final TextView preview;

  @NonNull
  public final RelativeLayout tabBar;

  @NonNull
  public final RelativeLayout titleBar;

  private PictureSelectorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout album, @NonNull ImageView albumBox, @NonNull TextView albumName,
      @NonNull ImageView back, @NonNull TextView config, @NonNull RecyclerView list,
      @NonNull LinearLayout original, @NonNull ImageView originalBox, @NonNull TextView preview,
      @NonNull RelativeLayout tabBar, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.album = album;
    this.albumBox = albumBox;
    this.albumName = albumName;
    this.back = back;
    this.config = config;
    this.list = list;
    this.original = original;
    this.originalBox = originalBox;
    this.preview = preview;
    this.tabBar = tabBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params from the layout resource
    // are not resolved; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it build layout params for the root.
    // addView below then attaches it, so bind gets the dialog root, not the parent.
    View root = inflater.inflate(R.layout.picture_selector_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if list is missing, the five lookups before it (album through config) have
    // passed, id equals R.id.list at the break, and the exception names list even if later views
    // are missing too.
    missingId: {
      id = R.id.album;
      LinearLayout album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.albumBox;
      ImageView albumBox = ViewBindings.findChildViewById(rootView, id);
      if (albumBox == null) {
        break missingId;
      }

      id = R.id.albumName;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.config;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.original;
      LinearLayout original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.originalBox;
      ImageView originalBox = ViewBindings.findChildViewById(rootView, id);
      if (originalBox == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tabBar;
      RelativeLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast requires the root to be a RelativeLayout and
      // otherwise throws ClassCastException.
      return new PictureSelectorDialogBinding((RelativeLayout) rootView, album, albumBox, albumName,
          back, config, list, original, originalBox, preview, tabBar, titleBar);
    }
    // The NullPointerException is unchecked, so a layout that lacks a required id fails at bind
    // time rather than when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
