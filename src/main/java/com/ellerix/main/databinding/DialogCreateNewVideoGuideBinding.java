/*
 * Binds the views of the R.layout.dialog_create_new_video_guide layout, whose root is a
 * NestedScrollView, to typed public fields. Either inflate overload inflates the layout and hands
 * the new root to bind. bind looks up twenty-one child views by resource ID in a fixed order and
 * builds the binding only when all of them are present. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null
 * field. The fields are final and hold nothing but the view references.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateNewVideoGuideBinding implements ViewBinding {
    /**
     * Root of the layout as passed to bind; getRoot returns this same object, so when inflate was
     * called without attaching, the caller adds it to a parent.
     */
    private final NestedScrollView rootView;

    /**
     * Each public view field is filled by bind from the lookup with the same ID name. None can be
     * null, because bind throws before construction if any lookup returns null.
     */
    public final ImageView ivN1;

    public final ImageView ivN2;

    public final ImageView ivO1;

    public final ImageView ivO2;

    public final ImageView ivTop;

    public final MaterialCardView ltFunn1;

    public final MaterialCardView ltFunn2;

    public final MaterialCardView ltFuno1;

    public final MaterialCardView ltFuno2;

    public final TextView tvDesc1;

    public final TextView tvGuide;

    public final TextView tvGuide1;

    public final TextView tvGuide2;

    public final TextView tvGuide3;

    public final TextView tvGuide4;

    public final TextView tvN1;

    public final TextView tvN2;

    public final TextView tvO1;

    public final TextView tvO2;

    public final TextView tvOk;

    public final TextView tvTitle1;

    /**
     * Private so that bind is the only way to build a binding; its parameters follow the same
     * order as the lookups in bind.
     */
    private DialogCreateNewVideoGuideBinding(NestedScrollView rootView, ImageView ivN1,
            ImageView ivN2, ImageView ivO1, ImageView ivO2, ImageView ivTop,
            MaterialCardView ltFunn1, MaterialCardView ltFunn2, MaterialCardView ltFuno1,
            MaterialCardView ltFuno2, TextView tvDesc1, TextView tvGuide, TextView tvGuide1,
            TextView tvGuide2, TextView tvGuide3, TextView tvGuide4, TextView tvN1, TextView tvN2,
            TextView tvO1, TextView tvO2, TextView tvOk, TextView tvTitle1) {
        this.rootView = rootView;
        this.ivN1 = ivN1;
        this.ivN2 = ivN2;
        this.ivO1 = ivO1;
        this.ivO2 = ivO2;
        this.ivTop = ivTop;
        this.ltFunn1 = ltFunn1;
        this.ltFunn2 = ltFunn2;
        this.ltFuno1 = ltFuno1;
        this.ltFuno2 = ltFuno2;
        this.tvDesc1 = tvDesc1;
        this.tvGuide = tvGuide;
        this.tvGuide1 = tvGuide1;
        this.tvGuide2 = tvGuide2;
        this.tvGuide3 = tvGuide3;
        this.tvGuide4 = tvGuide4;
        this.tvN1 = tvN1;
        this.tvN2 = tvN2;
        this.tvO1 = tvO1;
        this.tvO2 = tvO2;
        this.tvOk = tvOk;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot derive layout parameters for the root from a container,
     * and nothing is attached; the caller places getRoot() itself.
     */
    public static DialogCreateNewVideoGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCreateNewVideoGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attach set it would return the
        // parent rather than the inflated root, and bind would then search and cast the wrong
        // view. The parent is still passed so that the root gets layout parameters that fit it.
        View root = inflater.inflate(R.layout.dialog_create_new_video_guide, parent, false);
        // Attaching needs a non-null parent; calling with attachToParent true and a null parent
        // fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCreateNewVideoGuideBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Each break leaves this block and skips the constructor call, going straight to the error
        // path below.
        missingId: {
            id = R.id.ivN1;
            // findChildViewById is generic, so its result is cast to the declared type here; a
            // view with this ID but another class throws a ClassCastException at this assignment
            // rather than reaching the null check.
            ImageView ivN1 = ViewBindings.findChildViewById(rootView, id);
            if (ivN1 == null) {
                break missingId;
            }

            id = R.id.ivN2;
            ImageView ivN2 = ViewBindings.findChildViewById(rootView, id);
            if (ivN2 == null) {
                break missingId;
            }

            id = R.id.ivO1;
            ImageView ivO1 = ViewBindings.findChildViewById(rootView, id);
            if (ivO1 == null) {
                break missingId;
            }

            id = R.id.ivO2;
            ImageView ivO2 = ViewBindings.findChildViewById(rootView, id);
            if (ivO2 == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ltFunn1;
            MaterialCardView ltFunn1 = ViewBindings.findChildViewById(rootView, id);
            if (ltFunn1 == null) {
                break missingId;
            }

            id = R.id.ltFunn2;
            MaterialCardView ltFunn2 = ViewBindings.findChildViewById(rootView, id);
            if (ltFunn2 == null) {
                break missingId;
            }

            id = R.id.ltFuno1;
            MaterialCardView ltFuno1 = ViewBindings.findChildViewById(rootView, id);
            if (ltFuno1 == null) {
                break missingId;
            }

            id = R.id.ltFuno2;
            MaterialCardView ltFuno2 = ViewBindings.findChildViewById(rootView, id);
            if (ltFuno2 == null) {
                break missingId;
            }

            id = R.id.tvDesc1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvGuide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tvGuide1;
            TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide1 == null) {
                break missingId;
            }

            id = R.id.tvGuide2;
            TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide2 == null) {
                break missingId;
            }

            id = R.id.tvGuide3;
            TextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide3 == null) {
                break missingId;
            }

            id = R.id.tvGuide4;
            TextView tvGuide4 = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide4 == null) {
                break missingId;
            }

            id = R.id.tvN1;
            TextView tvN1 = ViewBindings.findChildViewById(rootView, id);
            if (tvN1 == null) {
                break missingId;
            }

            id = R.id.tvN2;
            TextView tvN2 = ViewBindings.findChildViewById(rootView, id);
            if (tvN2 == null) {
                break missingId;
            }

            id = R.id.tvO1;
            TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
            if (tvO1 == null) {
                break missingId;
            }

            id = R.id.tvO2;
            TextView tvO2 = ViewBindings.findChildViewById(rootView, id);
            if (tvO2 == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast assumes the view passed
            // in is a NestedScrollView and throws a ClassCastException otherwise.
            return new DialogCreateNewVideoGuideBinding((NestedScrollView) rootView, ivN1, ivN2,
                    ivO1, ivO2, ivTop, ltFunn1, ltFunn2, ltFuno1, ltFuno2, tvDesc1, tvGuide,
                    tvGuide1, tvGuide2, tvGuide3, tvGuide4, tvN1, tvN2, tvO1, tvO2, tvOk,
                    tvTitle1);
        }
        // getResourceName gives the full name in the form package:type/entry, so a missing tvOk
        // yields a message ending in :id/tvOk. Only the first missing view in lookup order is
        // reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
