/*
 * Binds the fragment_superresolution layout, a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageView, a NumberSeekBar and a TextView. inflate builds the tree and
 * delegates to bind, which looks up each child by ID in order. bind returns a holder only if all
 * four exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.NumberSeekBar;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSuperresolutionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout clParam;

    public final ImageView ivOriginal;

    /**
     * Cast from the seek_bar lookup, so that ID must belong to a NumberSeekBar or a subclass, else
     * ClassCastException.
     */
    public final NumberSeekBar seekBar;

    public final TextView zoom;

    private FragmentSuperresolutionBinding(
        ConstraintLayout rootView,
        ConstraintLayout clParam,
        ImageView ivOriginal,
        NumberSeekBar seekBar,
        TextView zoom
    ) {
        this.rootView = rootView;
        this.clParam = clParam;
        this.ivOriginal = ivOriginal;
        this.seekBar = seekBar;
        this.zoom = zoom;
    }

    @NonNull
    public static FragmentSuperresolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuperresolutionBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Attachment is done by addView below, not by the inflater; attachToParent true needs a
        // non-null parent.
        final View view = inflater.inflate(R.layout.fragment_superresolution, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSuperresolutionBinding bind(@NonNull View rootView) {
        // Survives the break so the error path can report which ID failed.
        int id;

        missingId: {
            id = R.id.cl_param;
            ConstraintLayout clParam = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            // cl_param is checked first, so a layout without it reports cl_param even if the other
            // three are missing too.
            if (clParam == null) break missingId;

            id = R.id.iv_original;
            ImageView ivOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOriginal == null) break missingId;

            id = R.id.seek_bar;
            NumberSeekBar seekBar = (NumberSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missingId;

            id = R.id.zoom;
            TextView zoom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zoom == null) break missingId;

            // The root cast throws ClassCastException for a view that is not a ConstraintLayout.
            return new FragmentSuperresolutionBinding((ConstraintLayout) rootView, clParam, ivOriginal, seekBar, zoom);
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
