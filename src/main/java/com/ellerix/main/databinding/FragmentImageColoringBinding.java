/*
 * Binds the fragment_image_coloring layout, whose root is a ConstraintLayout with one required
 * ImageView child. inflate produces the view and passes it to bind. bind either returns the holder
 * or throws a NullPointerException naming iv_original when that child is absent.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImageColoringBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivOriginal;

    private FragmentImageColoringBinding(ConstraintLayout rootView, ImageView ivOriginal) {
        this.rootView = rootView;
        this.ivOriginal = ivOriginal;
    }

    @NonNull
    public static FragmentImageColoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageColoringBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is done manually below rather than by the inflater; attachToParent true with a
        // null parent fails at addView.
        final View view = inflater.inflate(R.layout.fragment_image_coloring, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentImageColoringBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.iv_original;
            ImageView ivOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // With a single lookup, id can only be R.id.iv_original when this break is taken.
            if (ivOriginal == null) break missingId;

            // A root of any type other than ConstraintLayout throws ClassCastException at this
            // cast.
            return new FragmentImageColoringBinding((ConstraintLayout) rootView, ivOriginal);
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
