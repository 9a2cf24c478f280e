/*
 * Holds typed references to the five child views of the dialog_rate_us layout and its
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and returns a binding only when all five exist; otherwise it
 * throws, naming the first missing id.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRateUsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all arguments already null-checked.
     */
    private DialogRateUsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivRate,
            @NonNull TextView tvDesc,
            @NonNull TextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRate = ivRate;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
     * params.
     */
    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateUsBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back; attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only the descendants of view; id keeps the last id tried, so on failure it
     * names the first absent view in this order.
     */
    @NonNull
    public static DialogRateUsBinding bind(@NonNull View view) {
        int id;
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.ivRate;
            ImageView ivRate = ViewBindings.findChildViewById(view, id);
            if (ivRate != null) {
                id = R.id.tvDesc;
                TextView tvDesc = ViewBindings.findChildViewById(view, id);
                if (tvDesc != null) {
                    id = R.id.tvOk;
                    TextView tvOk = ViewBindings.findChildViewById(view, id);
                    if (tvOk != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if view is not a
                            // ConstraintLayout.
                            return new DialogRateUsBinding((ConstraintLayout) view, ivClose, ivRate, tvDesc, tvOk, tvTitle);
                        }
                    }
                }
            }
        }
        // Example: if tvOk is absent, id equals R.id.tvOk, so the message ends with that id's full
        // resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
