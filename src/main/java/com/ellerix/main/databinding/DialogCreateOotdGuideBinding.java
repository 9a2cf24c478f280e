/*
 * Binds the views of R.layout.dialog_create_ootd_guide, rooted in a NestedScrollView, to eight
 * typed public fields. inflate inflates the layout without attaching it, optionally adds the root
 * to the given parent, and passes the root to bind. bind looks up each child by ID in field order
 * and either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateOotdGuideBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final ImageView ivRight1;

    public final ImageView ivTop;

    public final ImageView ivWrong1;

    public final TextView tvGuide;

    public final TextView tvOk;

    public final TextView tvRight1;

    public final TextView tvTip1;

    public final TextView tvTip2;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so no field of a
     * built binding is null.
     */
    private DialogCreateOotdGuideBinding(NestedScrollView rootView, ImageView ivRight1,
            ImageView ivTop, ImageView ivWrong1, TextView tvGuide, TextView tvOk, TextView tvRight1,
            TextView tvTip1, TextView tvTip2) {
        this.rootView = rootView;
        this.ivRight1 = ivRight1;
        this.ivTop = ivTop;
        this.ivWrong1 = ivWrong1;
        this.tvGuide = tvGuide;
        this.tvOk = tvOk;
        this.tvRight1 = tvRight1;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogCreateOotdGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCreateOotdGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand through addView rather than by the inflater, so the value
        // handed to bind is always the inflated root. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_create_ootd_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCreateOotdGuideBinding bind(View rootView) {
        int id;
        // Worked case: if the layout lacks ivWrong1, the lookups for ivRight1 and ivTop succeed,
        // and id is then set to R.id.ivWrong1. That lookup returns null, and the break jumps to
        // the throw, whose message ends in :id/ivWrong1.
        missingId: {
            id = R.id.ivRight1;
            ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRight1 == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ivWrong1;
            ImageView ivWrong1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWrong1 == null) {
                break missingId;
            }

            id = R.id.tvGuide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvRight1;
            TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight1 == null) {
                break missingId;
            }

            id = R.id.tvTip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if bind is given a view that is not a
            // NestedScrollView.
            return new DialogCreateOotdGuideBinding((NestedScrollView) rootView, ivRight1, ivTop,
                    ivWrong1, tvGuide, tvOk, tvRight1, tvTip1, tvTip2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
