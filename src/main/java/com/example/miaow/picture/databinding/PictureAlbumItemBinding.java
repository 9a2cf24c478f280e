/*
 * Wraps an inflated picture_album_item layout and keeps typed references to its four required
 * children. Both inflate overloads end in bind. bind looks each child up by id and builds the
 * holder only when all four exist; otherwise it throws. Callers then use the public final fields
 * and getRoot.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PictureAlbumItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so a different root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView selected;
    @NonNull
    public final TextView size;

    private PictureAlbumItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView image, @NonNull TextView name,
                                    @NonNull ImageView selected, @NonNull TextView size) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.selected = selected;
        this.size = size;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, while a non-null
        // parent still supplies layout params.
        final View view = inflater.inflate(R.layout.picture_album_item, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PictureAlbumItemBinding bind(@NonNull View view) {
        // id keeps the last id tried, so the error below names the first child missing in the
        // order image, name, selected, size.
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.selected;
                ImageView selected = ViewBindings.findChildViewById(view, id);
                if (selected != null) {
                    id = R.id.size;
                    TextView size = ViewBindings.findChildViewById(view, id);
                    if (size != null) {
                        return new PictureAlbumItemBinding((ConstraintLayout) view, image, name, selected, size);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
