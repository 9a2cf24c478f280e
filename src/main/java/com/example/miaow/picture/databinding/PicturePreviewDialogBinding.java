/*
 * Holds typed references to the views of the picture_preview_dialog layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up nine child views by id in a fixed order and builds the binding only when every one
 * of them is found. Otherwise it throws a NullPointerException naming the first missing id. All
 * fields are final and set once in the private constructor, so one binding always mirrors one
 * inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerix.main.R;
import com.google.android.material.tabs.TabLayout;

public final class PicturePreviewDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out only through getRoot; it is the same view that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView config;

  @NonNull
  public final TextView editor;

  @NonNull
  public final RelativeLayout navBar;

  @NonNull
  public final LinearLayout original;

  @NonNull
  public final ImageView originalBox;

  @NonNull
  public final ImageView selectBox;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Both the pager and tabLayout are exposed here, but nothing in this class links them; any
   * connection is left to the code that uses the binding.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private PicturePreviewDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView config, @NonNull TextView editor, @NonNull RelativeLayout navBar,
      @NonNull LinearLayout original, @NonNull ImageView originalBox,
      @NonNull ImageView selectBox, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.back = back;
    this.config = config;
    this.editor = editor;
    this.navBar = navBar;
    this.original = original;
    this.originalBox = originalBox;
    this.selectBox = selectBox;
    this.tabLayout = tabLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the layout resource are not resolved
    // against a container and the view is not attached; the caller must place getRoot() in a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent create layout params
    // for the root without adding it. The explicit addView below does the attaching, so bind
    // always receives the layout root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.picture_preview_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so id still holds the failing id when the block
    // is left. For example, if config and editor are both absent, the break happens at config, and
    // the message names config rather than editor.
    missingId: {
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

      id = R.id.editor;
      TextView editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.navBar;
      RelativeLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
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

      id = R.id.selectBox;
      ImageView selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new PicturePreviewDialogBinding((RelativeLayout) rootView, back, config, editor,
          navBar, original, originalBox, selectBox, tabLayout, viewpager2);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
