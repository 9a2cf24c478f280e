/*
 * Holds typed references to the views of the activity_looks layout, so callers do not have to look
 * ids up themselves. inflate builds the view tree from that layout and hands its root to bind.
 * bind finds the five required children by id and either returns a binding holding them or throws,
 * naming the first id it could not find. Callers then show getRoot() and reach each child through
 * its public final field.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLooksBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ConstraintLayout layTitle;

    @NonNull
    public final RecyclerView rvLook;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private ActivityLooksBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivVip,
            @NonNull ConstraintLayout layTitle,
            @NonNull RecyclerView rvLook,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivVip = ivVip;
        this.layTitle = layTitle;
        this.rvLook = rvLook;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is built with no parent, so no parent
     * supplies layout params for it.
     */
    @NonNull
    public static ActivityLooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLooksBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and
        // parent only supplies layout params; attaching happens next through addView, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_looks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below view, not view itself, and the checks run in a fixed order; id
     * always holds the last id tried, so on failure it names the first missing view.
     */
    @NonNull
    public static ActivityLooksBinding bind(@NonNull View view) {
        int id;
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(view, id);
            if (ivVip != null) {
                id = R.id.layTitle;
                ConstraintLayout layTitle = ViewBindings.findChildViewById(view, id);
                if (layTitle != null) {
                    id = R.id.rvLook;
                    RecyclerView rvLook = ViewBindings.findChildViewById(view, id);
                    if (rvLook != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if view is not a
                            // ConstraintLayout.
                            return new ActivityLooksBinding((ConstraintLayout) view, ivBack, ivVip, layTitle, rvLook, tvTitle);
                        }
                    }
                }
            }
        }
        // Example: if ivVip and tvTitle are both absent, the chain stops at ivVip, so id still
        // equals R.id.ivVip and the message ends with its full resource name in package:id/ivVip
        // form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
