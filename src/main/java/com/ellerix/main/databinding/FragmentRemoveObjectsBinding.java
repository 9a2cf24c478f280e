/*
 * Binds the fragment_remove_objects layout: a ConstraintLayout root with three ImageViews, a
 * PictureEditorView, a SeekBar and two TextViews as required children. Both inflate overloads end
 * in bind, which resolves the seven children by ID one after another and builds the holder only
 * when all are present. The first missing ID stops binding with a NullPointerException that names
 * it. The fields are public and final, so callers reach the views directly after a successful bind
 * and cannot reassign them.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.miaow.picture.editor.view.PictureEditorView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRemoveObjectsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivBackStep;

    public final ImageView ivCircle;

    public final ImageView ivNextStep;

    /**
     * bind casts the pic_editor view to PictureEditorView, so a different widget class under that
     * ID throws ClassCastException.
     */
    public final PictureEditorView picEditor;

    /**
     * Cast from the stroke_width_bar lookup, so that ID must belong to a SeekBar.
     */
    public final SeekBar strokeWidthBar;

    public final TextView tvBrush;

    public final TextView tvNote;

    private FragmentRemoveObjectsBinding(
        ConstraintLayout rootView,
        ImageView ivBackStep,
        ImageView ivCircle,
        ImageView ivNextStep,
        PictureEditorView picEditor,
        SeekBar strokeWidthBar,
        TextView tvBrush,
        TextView tvNote
    ) {
        this.rootView = rootView;
        this.ivBackStep = ivBackStep;
        this.ivCircle = ivCircle;
        this.ivNextStep = ivNextStep;
        this.picEditor = picEditor;
        this.strokeWidthBar = strokeWidthBar;
        this.tvBrush = tvBrush;
        this.tvNote = tvNote;
    }

    @NonNull
    public static FragmentRemoveObjectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent, leaving it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRemoveObjectsBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent lets the inflater create matching layout params, while attachment happens
        // below. A null parent with attachToParent true fails in addView.
        final View view = inflater.inflate(R.layout.fragment_remove_objects, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRemoveObjectsBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last assigned value survives a break.
        int id;

        missingId: {
            id = R.id.iv_back_step;
            ImageView ivBackStep = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackStep == null) break missingId;

            id = R.id.iv_circle;
            ImageView ivCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) break missingId;

            id = R.id.iv_next_step;
            ImageView ivNextStep = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNextStep == null) break missingId;

            id = R.id.pic_editor;
            PictureEditorView picEditor = (PictureEditorView) ViewBindings.findChildViewById(rootView, id);
            // For example, if pic_editor and tv_note are both missing, the three image lookups
            // succeed and this check breaks, so the message names pic_editor.
            if (picEditor == null) break missingId;

            id = R.id.stroke_width_bar;
            SeekBar strokeWidthBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (strokeWidthBar == null) break missingId;

            id = R.id.tv_brush;
            TextView tvBrush = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBrush == null) break missingId;

            id = R.id.tv_note;
            TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) break missingId;

            return new FragmentRemoveObjectsBinding((ConstraintLayout) rootView, ivBackStep, ivCircle, ivNextStep,
                picEditor, strokeWidthBar, tvBrush, tvNote);
        }

        // getResourceName turns the failing numeric ID into a readable name for the exception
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
