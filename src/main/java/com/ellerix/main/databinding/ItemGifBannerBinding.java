/*
 * Wraps the item_gif_banner layout, which exposes no child views, so callers only get its root
 * through getRoot. The inflate overloads inflate unattached, add the view to the parent only on
 * request, and pass the root to bind.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGifBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemGifBannerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGifBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGifBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gif_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemGifBannerBinding bind(@NonNull View rootView) {
        // Rejects a null root up front, so a binding is never built around a missing view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new ItemGifBannerBinding((ConstraintLayout) rootView);
    }
}
