/*
 * Wraps an inflated picture_editor_dialog layout and keeps typed references to its 20 required
 * children: nine ImageViews, seven RelativeLayouts, two LinearLayouts, one TextView and a
 * PictureEditorView. Both inflate overloads end in bind, which looks the children up in
 * alphabetical order of their ids and builds the holder only when every lookup succeeds. The first
 * missing child ends binding with a NullPointerException naming it. Callers use the public final
 * fields, set once in the private constructor, and getRoot for the layout root.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.miaow.picture.editor.view.PictureEditorView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PictureEditorDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so another root type
     * throws ClassCastException when the holder is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * back is the first id bind checks, so a layout missing it fails immediately with back named.
     */
    @NonNull
    public final ImageView back;
    /**
     * black, blue, green, purple, red, white and yellow are all RelativeLayouts, not simple views,
     * and each is required by bind.
     */
    @NonNull
    public final RelativeLayout black;
    @NonNull
    public final RelativeLayout blue;
    /**
     * colorBar and toolBar are the two LinearLayout fields; they are looked up among the others by
     * alphabetical id order, not grouped.
     */
    @NonNull
    public final LinearLayout colorBar;
    @NonNull
    public final ImageView colorUndo;
    /**
     * complete is the only TextView in this binding.
     */
    @NonNull
    public final TextView complete;
    @NonNull
    public final ImageView graffiti;
    @NonNull
    public final RelativeLayout green;
    @NonNull
    public final ImageView mosaic;
    @NonNull
    public final ImageView mosaicUndo;
    /**
     * Typed as the custom PictureEditorView; a view of another class under R.id.picEditor makes
     * bind throw ClassCastException rather than report a missing id.
     */
    @NonNull
    public final PictureEditorView picEditor;
    @NonNull
    public final ImageView progress;
    @NonNull
    public final RelativeLayout purple;
    @NonNull
    public final RelativeLayout red;
    /**
     * screenshot, sticker and graffiti are ImageViews; this class stores them but sets no
     * listeners.
     */
    @NonNull
    public final ImageView screenshot;
    @NonNull
    public final ImageView sticker;
    /**
     * Despite the field name, text is an ImageView, so TextView methods are not available on it.
     */
    @NonNull
    public final ImageView text;
    @NonNull
    public final LinearLayout toolBar;
    @NonNull
    public final RelativeLayout white;
    @NonNull
    public final RelativeLayout yellow;

    private PictureEditorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                       @NonNull RelativeLayout black, @NonNull RelativeLayout blue,
                                       @NonNull LinearLayout colorBar, @NonNull ImageView colorUndo,
                                       @NonNull TextView complete, @NonNull ImageView graffiti,
                                       @NonNull RelativeLayout green, @NonNull ImageView mosaic,
                                       @NonNull ImageView mosaicUndo, @NonNull PictureEditorView picEditor,
                                       @NonNull ImageView progress, @NonNull RelativeLayout purple,
                                       @NonNull RelativeLayout red, @NonNull ImageView screenshot,
                                       @NonNull ImageView sticker, @NonNull ImageView text,
                                       @NonNull LinearLayout toolBar, @NonNull RelativeLayout white,
                                       @NonNull RelativeLayout yellow) {
        this.rootView = rootView;
        this.back = back;
        this.black = black;
        this.blue = blue;
        this.colorBar = colorBar;
        this.colorUndo = colorUndo;
        this.complete = complete;
        this.graffiti = graffiti;
        this.green = green;
        this.mosaic = mosaic;
        this.mosaicUndo = mosaicUndo;
        this.picEditor = picEditor;
        this.progress = progress;
        this.purple = purple;
        this.red = red;
        this.screenshot = screenshot;
        this.sticker = sticker;
        this.text = text;
        this.toolBar = toolBar;
        this.white = white;
        this.yellow = yellow;
    }

    /**
     * Returns the view bind was given, which after inflate is the inflater's root view.
     */
    @Override

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no layout params from a parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself, with layout params
        // taken from parent when one is given.
        final View view = inflater.inflate(R.layout.picture_editor_dialog, parent, false);
        // A true flag requires a non-null parent. addView is called on it directly and before
        // bind, so a failed bind still leaves the view attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PictureEditorDialogBinding bind(@NonNull View view) {
        // id tracks the most recent lookup so the error path can name the child that returned
        // null.
        int id;
        // Lookups follow alphabetical id order, back first, and the first null skips all later
        // ones.
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.black;
            RelativeLayout black = ViewBindings.findChildViewById(view, id);
            if (black != null) {
                id = R.id.blue;
                RelativeLayout blue = ViewBindings.findChildViewById(view, id);
                if (blue != null) {
                    id = R.id.colorBar;
                    // For example, if R.id.colorBar is absent, id stays R.id.colorBar and the
                    // sixteen lookups after it never run, so only colorBar appears in the message.
                    LinearLayout colorBar = ViewBindings.findChildViewById(view, id);
                    if (colorBar != null) {
                        id = R.id.colorUndo;
                        ImageView colorUndo = ViewBindings.findChildViewById(view, id);
                        if (colorUndo != null) {
                            id = R.id.complete;
                            // complete is fetched as a TextView; if the view under that id is not
                            // a TextView, the assignment throws ClassCastException.
                            TextView complete = ViewBindings.findChildViewById(view, id);
                            if (complete != null) {
                                id = R.id.graffiti;
                                ImageView graffiti = ViewBindings.findChildViewById(view, id);
                                if (graffiti != null) {
                                    id = R.id.green;
                                    RelativeLayout green = ViewBindings.findChildViewById(view, id);
                                    if (green != null) {
                                        id = R.id.mosaic;
                                        ImageView mosaic = ViewBindings.findChildViewById(view, id);
                                        if (mosaic != null) {
                                            id = R.id.mosaicUndo;
                                            ImageView mosaicUndo = ViewBindings.findChildViewById(view, id);
                                            if (mosaicUndo != null) {
                                                id = R.id.picEditor;
                                                // picEditor is the eleventh lookup; all ten before
                                                // it must already have succeeded.
                                                PictureEditorView picEditor = ViewBindings.findChildViewById(view, id);
                                                if (picEditor != null) {
                                                    id = R.id.progress;
                                                    ImageView progress = ViewBindings.findChildViewById(view, id);
                                                    if (progress != null) {
                                                        id = R.id.purple;
                                                        RelativeLayout purple = ViewBindings.findChildViewById(view, id);
                                                        if (purple != null) {
                                                            id = R.id.red;
                                                            RelativeLayout red = ViewBindings.findChildViewById(view, id);
                                                            if (red != null) {
                                                                id = R.id.screenshot;
                                                                ImageView screenshot = ViewBindings.findChildViewById(view, id);
                                                                if (screenshot != null) {
                                                                    id = R.id.sticker;
                                                                    ImageView sticker = ViewBindings.findChildViewById(view, id);
                                                                    if (sticker != null) {
                                                                        id = R.id.text;
                                                                        ImageView text = ViewBindings.findChildViewById(view, id);
                                                                        if (text != null) {
                                                                            id = R.id.toolBar;
                                                                            LinearLayout toolBar = ViewBindings.findChildViewById(view, id);
                                                                            if (toolBar != null) {
                                                                                id = R.id.white;
                                                                                RelativeLayout white = ViewBindings.findChildViewById(view, id);
                                                                                if (white != null) {
                                                                                    id = R.id.yellow;
                                                                                    // yellow is the last lookup, so its id is reported
                                                                                    // only when all 19 other children were found.
                                                                                    RelativeLayout yellow = ViewBindings.findChildViewById(view, id);
                                                                                    if (yellow != null) {
                                                                                        // Reached only when all 20 lookups succeeded.
                                                                                        // Arguments must follow the constructor's parameter
                                                                                        // order; with nine ImageViews and seven
                                                                                        // RelativeLayouts sharing types, a swapped pair
                                                                                        // compiles yet binds fields to the wrong views.
                                                                                        return new PictureEditorDialogBinding((ConstraintLayout) view, back, black,
                                                                                                blue, colorBar, colorUndo, complete, graffiti, green, mosaic,
                                                                                                mosaicUndo, picEditor, progress, purple, red, screenshot,
                                                                                                sticker, text, toolBar, white, yellow);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: with red and black both absent, black comes first alphabetically, so the
        // chain stops there and the message names black; red is never looked up.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
