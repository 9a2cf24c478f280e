/*
 * Binds the four views of the activity_search layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up the text field, the two images and the RecyclerView by id
 * and throws if any is absent. The RecyclerView is only referenced here; no adapter or layout
 * manager is set on it.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class ActivitySearchBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvSearch;

    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull EditText etSearch, @NonNull ImageView ivClear,
                                   @NonNull ImageView ivClose, @NonNull RecyclerView rvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.rvSearch = rvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; attaching happens solely through
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.etSearch;
            // Lookups run in this order, so with both etSearch and ivClose absent the error names
            // etSearch; a view of the wrong class throws ClassCastException instead.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvSearch;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            // Casting rootView is the only check on the root's type; a root of another class that
            // holds all four ids fails here with ClassCastException.
            return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivClear,
                    ivClose, rvSearch);
        }
        // id still holds the failed lookup's id because it is declared outside the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
