/*
 * Binds the dialog_has_rights layout to an exclamation image, a cancel text and two tip texts.
 * bind fills each field from a child lookup, in order, and throws with the resource name of the
 * first absent id. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogHasRightsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExclamation;

    @NonNull
    public final TextView tvCancel;

    /**
     * Read from the view with id tvHasRightsTip1, not tvTip1. Renaming ids in the layout must
     * follow the ids used in bind, not the field names.
     */
    @NonNull
    public final TextView tvTip1;

    /**
     * Backed by the tvHasRightsTip2 id.
     */
    @NonNull
    public final TextView tvTip2;

    private DialogHasRightsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivExclamation, @NonNull TextView tvCancel, @NonNull TextView tvTip1,
            @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.ivExclamation = ivExclamation;
        this.tvCancel = tvCancel;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHasRightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHasRightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation; attaching happens by hand below and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_has_rights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHasRightsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivExclamation;
            ImageView ivExclamation = ViewBindings.findChildViewById(rootView, id);
            if (ivExclamation == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The id searched differs from the field name, so if this view is absent the error
            // names tvHasRightsTip1.
            id = R.id.tvHasRightsTip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tvHasRightsTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is some other view group.
            return new DialogHasRightsBinding((ConstraintLayout) rootView, ivExclamation, tvCancel,
                    tvTip1, tvTip2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
