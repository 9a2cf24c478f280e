/*
 * Wraps an inflated picture_album_popup_window layout whose RelativeLayout root must contain one
 * RecyclerView, list. inflate delegates to bind, which returns the holder only when list is found
 * and otherwise throws a NullPointerException naming the id.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PictureAlbumPopupWindowBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout, so a layout with another root type throws
     * ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView list;

    private PictureAlbumPopupWindowBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureAlbumPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureAlbumPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false hands bind the root itself; if a parent is given, its
        // layout params still apply.
        final View view = inflater.inflate(R.layout.picture_album_popup_window, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which therefore needs a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PictureAlbumPopupWindowBinding bind(@NonNull View view) {
        int id;
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list != null) {
            return new PictureAlbumPopupWindowBinding((RelativeLayout) view, list);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
