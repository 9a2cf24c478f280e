/*
 * Wraps the item_feature layout so callers reach its image and text views through typed fields
 * instead of repeated lookups. Both inflate overloads inflate the layout unattached, add it to the
 * parent only on request, then pass the root to bind, which finds the two children and builds the
 * instance.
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

public final class ItemFeatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvFunName;

    private ItemFeatureBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPhoto,
            @NonNull TextView tvFunName) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvFunName = tvFunName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view separately makes this call return the
        // inflated layout itself; attaching here would make it return the parent instead.
        View root = inflater.inflate(R.layout.item_feature, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemFeatureBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        id = R.id.ivPhoto;
        ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (null != ivPhoto) {
            id = R.id.tvFunName;
            TextView tvFunName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (null != tvFunName) {
                // The cast requires the layout's root to be a ConstraintLayout, otherwise a
                // ClassCastException is thrown.
                return new ItemFeatureBinding((ConstraintLayout) rootView, ivPhoto, tvFunName);
            }
        }

        // Reached only after a lookup returned null; id still holds the failing view's id, so a
        // missing ivPhoto is named and tvFunName is never searched for.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
