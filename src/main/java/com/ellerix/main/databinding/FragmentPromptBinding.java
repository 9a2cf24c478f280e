/*
 * Binds the fragment_prompt layout, whose root is a NestedScrollView holding an EditText, three
 * ImageViews, a RecyclerView, three TextViews and a plain View, each exposed as a final field.
 * inflate builds the tree and hands its root to bind. bind looks up nine ids in order and takes
 * scrollView from the root itself without a lookup. If any of the nine ids is missing, bind throws
 * instead of returning an object.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPromptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final ImageView ivDeletePrompt;

  @NonNull
  public final ImageView ivDeleteText;

  @NonNull
  public final ImageView ivPromptAdd;

  @NonNull
  public final RecyclerView rvPrompt;

  /**
   * Not a separate child: bind fills it with the root view itself, so scrollView and getRoot()
   * always refer to the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMyPrompt;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout satisfies the lookup
   * without a cast.
   */
  @NonNull
  public final View vPromptAdd;

  private FragmentPromptBinding(@NonNull NestedScrollView rootView, @NonNull EditText etPrompt,
      @NonNull ImageView ivDeletePrompt, @NonNull ImageView ivDeleteText,
      @NonNull ImageView ivPromptAdd, @NonNull RecyclerView rvPrompt,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvMyPrompt, @NonNull TextView tvNote,
      @NonNull TextView tvTip, @NonNull View vPromptAdd) {
    this.rootView = rootView;
    this.etPrompt = etPrompt;
    this.ivDeletePrompt = ivDeletePrompt;
    this.ivDeleteText = ivDeleteText;
    this.ivPromptAdd = ivPromptAdd;
    this.rvPrompt = rvPrompt;
    this.scrollView = scrollView;
    this.tvMyPrompt = tvMyPrompt;
    this.tvNote = tvNote;
    this.tvTip = tvTip;
    this.vPromptAdd = vPromptAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root NestedScrollView then gets default layout
    // params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but attaching is deferred. The inflater therefore returns the
    // NestedScrollView root, which bind casts below.
    View root = inflater.inflate(R.layout.fragment_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etPrompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.ivDeletePrompt;
      ImageView ivDeletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePrompt == null) {
        break missingId;
      }

      id = R.id.ivDeleteText;
      ImageView ivDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteText == null) {
        break missingId;
      }

      id = R.id.ivPromptAdd;
      ImageView ivPromptAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptAdd == null) {
        break missingId;
      }

      id = R.id.rvPrompt;
      RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rvPrompt == null) {
        break missingId;
      }

      // The root needs no id lookup and is cast directly. A root that isn't a NestedScrollView
      // throws ClassCastException here, after the first five lookups have already passed, and id
      // keeps R.id.rvPrompt without being used.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvMyPrompt;
      TextView tvMyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrompt == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vPromptAdd;
      View vPromptAdd = ViewBindings.findChildViewById(rootView, id);
      if (vPromptAdd == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. Both this argument and scrollView hold the
      // same instance.
      return new FragmentPromptBinding((NestedScrollView) rootView, etPrompt, ivDeletePrompt,
          ivDeleteText, ivPromptAdd, rvPrompt, scrollView, tvMyPrompt, tvNote, tvTip, vPromptAdd);
    }
    // Example: if tvNote is absent, id holds R.id.tvNote, tvTip and vPromptAdd are never looked
    // up, and the message ends with the resource name of tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
