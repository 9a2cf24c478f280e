/*
 * Binds the activity_check_update layout to eleven typed, final view fields so callers need no
 * lookups of their own. Callers either inflate the layout, which always ends in bind, or hand an
 * already inflated root straight to bind. bind looks the child views up one at a time in a fixed
 * order. It builds the holder only when every view is present and otherwise throws, naming the
 * first view it could not find. getRoot then returns the same root the holder was built from.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allCopy;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView testVersion;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNews;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView whatNews;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * each view argument is non-null.
     */
    private ActivityCheckUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allCopy,
            @NonNull TextView btnUpdate, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
            @NonNull ImageView ivLogo, @NonNull TextView testVersion, @NonNull TextView tvName,
            @NonNull TextView tvNews, @NonNull TextView tvPrivacy, @NonNull TextView tvVersion,
            @NonNull TextView whatNews) {
        this.rootView = rootView;
        this.allCopy = allCopy;
        this.btnUpdate = btnUpdate;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.testVersion = testVersion;
        this.tvName = tvName;
        this.tvNews = tvNews;
        this.tvPrivacy = tvPrivacy;
        this.tvVersion = tvVersion;
        this.whatNews = whatNews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can supply the root's layout parameters;
        // attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.activity_check_update, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckUpdateBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each lookup that succeeds falls through to the next one. A null result breaks out of
        // this labeled block, skipping the constructor and reaching the throw. For example, if
        // allCopy, btnUpdate and ivBack are found but ivBg is not, id still holds R.id.ivBg, and
        // ivLogo through whatNews are never looked up.
        missingId: {
            id = R.id.allCopy;
            // The search runs below rootView. If a view with this id exists but is not a TextView,
            // the cast throws ClassCastException rather than reporting a missing view.
            TextView allCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (allCopy == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            TextView btnUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.testVersion;
            TextView testVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testVersion == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNews;
            TextView tvNews = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNews == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.whatNews;
            TextView whatNews = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (whatNews == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityCheckUpdateBinding((ConstraintLayout) rootView, allCopy, btnUpdate,
                    ivBack, ivBg, ivLogo, testVersion, tvName, tvNews, tvPrivacy, tvVersion,
                    whatNews);
        }
        // Reached only through a break, so id names the first view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
