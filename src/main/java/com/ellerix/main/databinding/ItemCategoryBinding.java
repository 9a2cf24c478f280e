/*
 * Binds the item_category layout, a LinearLayout root with a required title TextView and a
 * required RecyclerView. inflate creates the view and calls bind, which looks up category_title
 * and then templates_recycler_view. bind returns the holder only if both are found. The
 * three-argument inflate lets a caller pass a parent for layout params without the inflater itself
 * attaching the view.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView categoryTitle;

    public final RecyclerView templatesRecyclerView;

    private ItemCategoryBinding(
        LinearLayout rootView,
        TextView categoryTitle,
        RecyclerView templatesRecyclerView
    ) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.templatesRecyclerView = templatesRecyclerView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent false the view stays detached. With true, addView attaches it, and a
        // null parent throws there.
        final View view = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // Declared outside the block so the exception message can use the failing ID.
        int id;

        missingId: {
            id = R.id.category_title;
            TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) break missingId;

            id = R.id.templates_recycler_view;
            RecyclerView templatesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            // Reached only if category_title was found, so a layout lacking both views reports
            // category_title.
            if (templatesRecyclerView == null) break missingId;

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ItemCategoryBinding((LinearLayout) rootView, categoryTitle, templatesRecyclerView);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance that bind received, already cast.
        return rootView;
    }
}
