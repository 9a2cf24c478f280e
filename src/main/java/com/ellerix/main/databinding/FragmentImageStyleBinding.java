/*
 * Binds the fragment_image_style layout: a ConstraintLayout root holding an ImageView, a nested
 * ConstraintLayout, a RecyclerView and a TextView. The inflate overloads create the view tree and
 * delegate to bind, which resolves the four children by ID in a fixed order before building the
 * holder. The first child that cannot be found aborts binding with a NullPointerException naming
 * its resource, so bind never returns a partly filled instance.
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

public final class FragmentImageStyleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivOriginal;

    public final ConstraintLayout layRev;

    public final RecyclerView recycleView;

    public final TextView tvStyle;

    private FragmentImageStyleBinding(
        ConstraintLayout rootView,
        ImageView ivOriginal,
        ConstraintLayout layRev,
        RecyclerView recycleView,
        TextView tvStyle
    ) {
        this.rootView = rootView;
        this.ivOriginal = ivOriginal;
        this.layRev = layRev;
        this.recycleView = recycleView;
        this.tvStyle = tvStyle;
    }

    @NonNull
    public static FragmentImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageStyleBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here. When attachToParent is true, a non-null
        // parent is required for addView.
        final View view = inflater.inflate(R.layout.fragment_image_style, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentImageStyleBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path after a break can name the failing ID.
        int id;

        missingId: {
            id = R.id.iv_original;
            ImageView ivOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOriginal == null) break missingId;

            id = R.id.lay_rev;
            ConstraintLayout layRev = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            // Order decides what is reported: with lay_rev and tv_style both absent, the exception
            // names lay_rev because the break happens at the first null.
            if (layRev == null) break missingId;

            id = R.id.recycle_view;
            RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) break missingId;

            id = R.id.tv_style;
            TextView tvStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStyle == null) break missingId;

            // Casting the root throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout.
            return new FragmentImageStyleBinding((ConstraintLayout) rootView, ivOriginal, layRev, recycleView, tvStyle);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
