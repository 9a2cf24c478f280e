/*
 * Inflates or wraps the fragment_format_conversion layout and exposes its root ConstraintLayout
 * plus four child views as typed final fields. Either inflate overload produces a view and hands
 * it to bind. bind looks up each child by ID in a fixed order and constructs the holder only if
 * all four are found. A missing child ends binding with a NullPointerException that names the
 * first absent ID, so callers get either a complete binding or none.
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

public final class FragmentFormatConversionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivPhoto;

    public final ConstraintLayout lyOperation;

    public final TextView tvCurrentFormat;

    public final TextView tvOutput;

    private FragmentFormatConversionBinding(
        ConstraintLayout rootView,
        ImageView ivPhoto,
        ConstraintLayout lyOperation,
        TextView tvCurrentFormat,
        TextView tvOutput
    ) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.lyOperation = lyOperation;
        this.tvCurrentFormat = tvCurrentFormat;
        this.tvOutput = tvOutput;
    }

    @NonNull
    public static FragmentFormatConversionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormatConversionBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the next step. When attachToParent is true, a null parent makes
        // addView throw.
        final View view = inflater.inflate(R.layout.fragment_format_conversion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFormatConversionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;

        missingId: {
            id = R.id.iv_photo;
            ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // Each null lookup jumps past the return to the error path and later IDs are not
            // checked. If both ly_operation and tv_output are absent, only ly_operation is
            // reported.
            if (ivPhoto == null) break missingId;

            id = R.id.ly_operation;
            ConstraintLayout lyOperation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyOperation == null) break missingId;

            id = R.id.tv_current_format;
            TextView tvCurrentFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormat == null) break missingId;

            id = R.id.tv_output;
            TextView tvOutput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOutput == null) break missingId;

            // The root is cast to ConstraintLayout, so a root view of another type throws
            // ClassCastException even when all children are present.
            return new FragmentFormatConversionBinding((ConstraintLayout) rootView, ivPhoto, lyOperation, tvCurrentFormat, tvOutput);
        }

        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
