/*
 * Binds the six child views of R.layout.dialog_create_pixverse_guide, whose root is a
 * NestedScrollView, to public fields. Both inflate overloads end in bind, which checks each
 * required ID in turn. It throws a NullPointerException naming the first one missing, so a
 * returned binding has every field set.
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

public final class DialogCreatePixverseGuideBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final ImageView ivRight1;

    public final ImageView ivTop;

    public final ImageView ivWrong1;

    public final TextView tvGuide;

    public final TextView tvOk;

    public final TextView tvRight1;

    /**
     * Arguments arrive in the order bind looked them up; bind is the only caller.
     */
    private DialogCreatePixverseGuideBinding(NestedScrollView rootView, ImageView ivRight1,
            ImageView ivTop, ImageView ivWrong1, TextView tvGuide, TextView tvOk,
            TextView tvRight1) {
        this.rootView = rootView;
        this.ivRight1 = ivRight1;
        this.ivTop = ivTop;
        this.ivWrong1 = ivWrong1;
        this.tvGuide = tvGuide;
        this.tvOk = tvOk;
        this.tvRight1 = tvRight1;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root has no layout parameters from a
     * container until the caller adds it somewhere.
     */
    public static DialogCreatePixverseGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCreatePixverseGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the inflated root, which bind needs.
        // Attaching is done separately below and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_create_pixverse_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCreatePixverseGuideBinding bind(View rootView) {
        // Holds the ID of the current lookup; it is assigned before each search so that on failure
        // it names the view that was not found.
        int id;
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

            return new DialogCreatePixverseGuideBinding((NestedScrollView) rootView, ivRight1, ivTop,
                    ivWrong1, tvGuide, tvOk, tvRight1);
        }
        // Converts the failing ID to its full resource name, for example one ending in :id/tvOk if
        // tvOk is the first lookup to return null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
