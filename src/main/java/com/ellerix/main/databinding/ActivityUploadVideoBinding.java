/*
 * Holds typed references to the views of the activity_upload_video layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind, which callers may also call directly on a
 * tree they already inflated. bind looks up the 17 child views by id and only then builds the
 * object through the private constructor. A failed lookup stops the sequence and throws, so every
 * child field of a returned binding is non-null and fixed for its lifetime.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ActivityUploadVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUploadBig;

  @NonNull
  public final RelativeLayout lyAnnounce;

  @NonNull
  public final RelativeLayout lyAnnounce2;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyEmpty;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSwapTip1;

  @NonNull
  public final TextView tvSwapTip2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpload1;

  @NonNull
  public final TextView tvUpload2;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; its argument
   * order must match the call at the end of bind.
   */
  private ActivityUploadVideoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivUploadBig, @NonNull RelativeLayout lyAnnounce,
      @NonNull RelativeLayout lyAnnounce2, @NonNull ConstraintLayout lyContent,
      @NonNull ConstraintLayout lyEmpty, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvVideo, @NonNull Toolbar toolbar, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvNotice, @NonNull TextView tvSwapTip1,
      @NonNull TextView tvSwapTip2, @NonNull TextView tvTip, @NonNull TextView tvUpload1,
      @NonNull TextView tvUpload2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUploadBig = ivUploadBig;
    this.lyAnnounce = lyAnnounce;
    this.lyAnnounce2 = lyAnnounce2;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.main = main;
    this.rvVideo = rvVideo;
    this.toolbar = toolbar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvNotice = tvNotice;
    this.tvSwapTip1 = tvSwapTip1;
    this.tvSwapTip2 = tvSwapTip2;
    this.tvTip = tvTip;
    this.tvUpload1 = tvUpload1;
    this.tvUpload2 = tvUpload2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached; the
   * caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attachToParent is true, so parent only supplies
   * layout params during inflation and the explicit addView does the attaching; when
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so the
   * root's own id is never looked up here.
   */
  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below while id
    // still holds the failing id; lookups run in field order, so if tvTip and tvUpload1 were both
    // absent only tvTip would be named.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUploadBig;
      ImageView ivUploadBig = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBig == null) {
        break missingId;
      }

      id = R.id.lyAnnounce;
      RelativeLayout lyAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (lyAnnounce == null) {
        break missingId;
      }

      id = R.id.lyAnnounce2;
      RelativeLayout lyAnnounce2 = ViewBindings.findChildViewById(rootView, id);
      if (lyAnnounce2 == null) {
        break missingId;
      }

      id = R.id.lyContent;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.lyEmpty;
      ConstraintLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSwapTip1;
      TextView tvSwapTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapTip1 == null) {
        break missingId;
      }

      id = R.id.tvSwapTip2;
      TextView tvSwapTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpload1;
      TextView tvUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload1 == null) {
        break missingId;
      }

      id = R.id.tvUpload2;
      TextView tvUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload2 == null) {
        break missingId;
      }

      // The cast runs only after all 17 lookups succeed; a root that is not a NestedScrollView
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityUploadVideoBinding((NestedScrollView) rootView, ivBack, ivUploadBig,
          lyAnnounce, lyAnnounce2, lyContent, lyEmpty, main, rvVideo, toolbar, tvDesc1, tvDesc2,
          tvNotice, tvSwapTip1, tvSwapTip2, tvTip, tvUpload1, tvUpload2);
    }
    // getResourceName returns the full package:type/entry form, so a missing ivBack gives a
    // message ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets inflate and bind promise a @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
