/*
 * Binds the dialog_gender layout: three text choices, two tip texts and three plain divider views
 * under a ConstraintLayout root. inflate produces the root view and hands it to bind, which looks
 * up all eight children in a fixed order. It builds the holder only when every one exists;
 * otherwise it throws, naming the first one not found.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogGenderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvMatter;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTip2;

    /**
     * Typed as plain View, so a view of any class carrying the vLine ids satisfies the lookup.
     */
    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    private DialogGenderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFemale,
            @NonNull TextView tvMale, @NonNull TextView tvMatter, @NonNull TextView tvTip,
            @NonNull TextView tvTip2, @NonNull View vLine1, @NonNull View vLine2,
            @NonNull View vLine3) {
        this.rootView = rootView;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvMatter = tvMatter;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is. The root is added by hand
        // afterwards, so bind receives the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.dialog_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGenderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id in id before searching the children of rootView. The first
        // null result jumps past the constructor to the throw, so later views are never searched.
        // For example, if vLine2 is absent, the seven earlier lookups succeed and the message
        // carries vLine2's resource name.
        missingId: {
            id = R.id.tvFemale;
            TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tvMale;
            TextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            id = R.id.tvMatter;
            TextView tvMatter = ViewBindings.findChildViewById(rootView, id);
            if (tvMatter == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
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

            // The cast assumes the layout root is a ConstraintLayout. A different root type throws
            // ClassCastException here even when every child was found.
            return new DialogGenderBinding((ConstraintLayout) rootView, tvFemale, tvMale, tvMatter,
                    tvTip, tvTip2, vLine1, vLine2, vLine3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
