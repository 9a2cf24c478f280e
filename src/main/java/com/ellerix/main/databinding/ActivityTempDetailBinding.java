/*
 * Binds the activity_temp_detail layout to typed final fields; its views include a ViewPager2, a
 * Lottie animation view and several text and image views. Either inflate overload inflates the
 * layout and calls bind, and bind can also be used alone on a root inflated elsewhere. bind
 * resolves 21 children by id in the order the fields are declared and stops at the first absent
 * one with a NullPointerException that names it. Otherwise it passes them all to the private
 * constructor. Nothing here sets content, adapters or listeners; callers do that through the
 * public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import com.ellerix.main.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot.
 */
public final class ActivityTempDetailBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; no public field here refers to the root.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFailed;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivReport;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final RelativeLayout layTop;
    /**
     * LottieAnimationView from the Lottie library; bind only locates it and does not start or
     * configure any animation.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final ConstraintLayout lyCreate;
    @NonNull
    public final ConstraintLayout lySuccess;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToLibrary;
    @NonNull
    public final TextView tvToReset;
    /**
     * vGray is typed as plain View, so a widget of any class under that id satisfies the lookup.
     */
    @NonNull
    public final View vGray;
    /**
     * Only a reference to the ViewPager2; it receives no adapter here, so callers must set one
     * before it shows pages.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private and reached only from bind; it copies each reference into a final field. Many
     * parameters share TextView or ImageView types, so reordering arguments at the call site would
     * compile yet wire views to the wrong fields.
     */
    private ActivityTempDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
                                        @NonNull ImageView ivBack, @NonNull ImageView ivFailed,
                                        @NonNull ImageView ivHome, @NonNull ImageView ivLike,
                                        @NonNull ImageView ivReport, @NonNull ImageView ivResult,
                                        @NonNull RelativeLayout layTop,
                                        @NonNull LottieAnimationView lottieLoading,
                                        @NonNull ConstraintLayout lyCreate,
                                        @NonNull ConstraintLayout lySuccess,
                                        @NonNull TextView tvCreate, @NonNull TextView tvNote,
                                        @NonNull TextView tvProgress, @NonNull TextView tvResult,
                                        @NonNull TextView tvTip, @NonNull TextView tvTitle,
                                        @NonNull TextView tvToLibrary,
                                        @NonNull TextView tvToReset, @NonNull View vGray,
                                        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivFailed = ivFailed;
        this.ivHome = ivHome;
        this.ivLike = ivLike;
        this.ivReport = ivReport;
        this.ivResult = ivResult;
        this.layTop = layTop;
        this.lottieLoading = lottieLoading;
        this.lyCreate = lyCreate;
        this.lySuccess = lySuccess;
        this.tvCreate = tvCreate;
        this.tvNote = tvNote;
        this.tvProgress = tvProgress;
        this.tvResult = tvResult;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvToLibrary = tvToLibrary;
        this.tvToReset = tvToReset;
        this.vGray = vGray;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, the usual form when the root is passed to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTempDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for that container from
        // the root's layout_ attributes while leaving attaching to the explicit step below.
        View root = inflater.inflate(R.layout.activity_temp_detail, parent, false);
        // With attachToParent true, parent must be non-null; the root is added before bind runs,
        // so if bind throws, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTempDetailBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // id is declared outside the labeled block so the code after it can read the id that
        // failed; each lookup writes id first, then breaks on null. Example: ivArrow through
        // ivReport found and ivResult absent, the break leaves id equal to R.id.ivResult.
        missingId: {
            id = R.id.ivArrow;
            // The generic lookup result is cast at this assignment, so a view of another class
            // under the id throws ClassCastException, not the missing-view error.
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFailed;
            ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
            if (ivFailed == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivReport;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.layTop;
            RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.lyCreate;
            ConstraintLayout lyCreate = ViewBindings.findChildViewById(rootView, id);
            if (lyCreate == null) {
                break missingId;
            }

            id = R.id.lySuccess;
            ConstraintLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
            if (lySuccess == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvToLibrary;
            TextView tvToLibrary = ViewBindings.findChildViewById(rootView, id);
            if (tvToLibrary == null) {
                break missingId;
            }

            id = R.id.tvToReset;
            TextView tvToReset = ViewBindings.findChildViewById(rootView, id);
            if (tvToReset == null) {
                break missingId;
            }

            id = R.id.vGray;
            View vGray = ViewBindings.findChildViewById(rootView, id);
            if (vGray == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Last lookup; reaching the next statement means all 21 views were non-null.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all lookups, so a root of
            // another class holding every id fails with ClassCastException at this point.
            return new ActivityTempDetailBinding((ConstraintLayout) rootView, ivArrow, ivBack,
                    ivFailed, ivHome, ivLike, ivReport, ivResult, layTop, lottieLoading, lyCreate,
                    lySuccess, tvCreate, tvNote, tvProgress, tvResult, tvTip, tvTitle, tvToLibrary,
                    tvToReset, vGray, viewPager);
        }
        // getResourceName turns the stored integer into a readable package:id/name string for the
        // message; the exception type is NullPointerException even though no dereference failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
