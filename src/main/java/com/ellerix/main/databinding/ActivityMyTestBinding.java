/*
 * Holds typed, non-null references to the 26 views that the activity_my_test layout must contain
 * under a ConstraintLayout root. inflate turns that layout into a view tree and hands its root to
 * bind. bind looks each id up in alphabetical order and nests one null check per view, so a
 * binding exists only when all of them are found. On the first missing id, bind throws instead of
 * returning, and the message carries that id's resource name. Callers keep the returned object,
 * attach getRoot(), and reach each view through a public final field that never changes after
 * construction.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.miaow.picture.editor.view.PictureEditorView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyTestBinding implements ViewBinding {

    /**
     * The layout's top-level view, kept private and exposed only through getRoot(); it is the same
     * object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor, and because bind checks every lookup
     * first, none is null on a built binding.
     */
    @NonNull
    public final ImageView back;

    /**
     * black, blue, green, purple, red, white and yellow all share the RelativeLayout type, so
     * swapping two of them in the constructor call still compiles and silently binds the wrong
     * view.
     */
    @NonNull
    public final RelativeLayout black;

    @NonNull
    public final RelativeLayout blue;

    /**
     * btBack, btNext and btSubmit are the three Button fields; bind checks them back to back in
     * that order.
     */
    @NonNull
    public final Button btBack;

    @NonNull
    public final Button btNext;

    @NonNull
    public final Button btSubmit;

    /**
     * colorBar, toolBar and toolBar2 are the LinearLayout fields; toolBar and toolBar2 are
     * separate ids, and each must be present on its own.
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
     * Typed to PictureEditorView from an outside package, so the view with this id must be that
     * class or a subclass; otherwise bind fails with ClassCastException at the assignment, not
     * with the missing-view message.
     */
    @NonNull
    public final PictureEditorView picEditor;

    /**
     * progress is declared as an ImageView, so only ImageView methods are available through it.
     */
    @NonNull
    public final ImageView progress;

    @NonNull
    public final RelativeLayout purple;

    @NonNull
    public final RelativeLayout red;

    @NonNull
    public final ImageView screenshot;

    @NonNull
    public final ImageView sticker;

    /**
     * strokeWidthBar is the single SeekBar here, while strokeWidthPreview beside it is an
     * ImageView.
     */
    @NonNull
    public final SeekBar strokeWidthBar;

    @NonNull
    public final ImageView strokeWidthPreview;

    /**
     * text is declared as an ImageView, so TextView calls such as setText are not available
     * through it.
     */
    @NonNull
    public final ImageView text;

    @NonNull
    public final LinearLayout toolBar;

    @NonNull
    public final LinearLayout toolBar2;

    @NonNull
    public final RelativeLayout white;

    @NonNull
    public final RelativeLayout yellow;

    /**
     * Private, so instances come only from bind. Arguments are positional: the root first, then
     * the 26 child views in field order. Adding a view means a new field, parameter and assignment
     * here, plus one more nested lookup in bind.
     */
    private ActivityMyTestBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView back,
            @NonNull RelativeLayout black,
            @NonNull RelativeLayout blue,
            @NonNull Button btBack,
            @NonNull Button btNext,
            @NonNull Button btSubmit,
            @NonNull LinearLayout colorBar,
            @NonNull ImageView colorUndo,
            @NonNull TextView complete,
            @NonNull ImageView graffiti,
            @NonNull RelativeLayout green,
            @NonNull ImageView mosaic,
            @NonNull ImageView mosaicUndo,
            @NonNull PictureEditorView picEditor,
            @NonNull ImageView progress,
            @NonNull RelativeLayout purple,
            @NonNull RelativeLayout red,
            @NonNull ImageView screenshot,
            @NonNull ImageView sticker,
            @NonNull SeekBar strokeWidthBar,
            @NonNull ImageView strokeWidthPreview,
            @NonNull ImageView text,
            @NonNull LinearLayout toolBar,
            @NonNull LinearLayout toolBar2,
            @NonNull RelativeLayout white,
            @NonNull RelativeLayout yellow) {
        this.rootView = rootView;
        this.back = back;
        this.black = black;
        this.blue = blue;
        this.btBack = btBack;
        this.btNext = btNext;
        this.btSubmit = btSubmit;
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
        this.strokeWidthBar = strokeWidthBar;
        this.strokeWidthPreview = strokeWidthPreview;
        this.text = text;
        this.toolBar = toolBar;
        this.toolBar2 = toolBar2;
        this.white = white;
        this.yellow = yellow;
    }

    /**
     * Returns the ConstraintLayout to display; every public field refers to a view beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false); the root is built with no parent, so it has no
     * layout params until something adds it.
     */
    @NonNull
    public static ActivityMyTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static ActivityMyTestBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than parent; parent still lets the inflater build matching layout params for it.
        View root = inflater.inflate(R.layout.activity_my_test, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root as the value handed to bind in both
            // cases.
            parent.addView(root);
        }
        // bind runs on the fresh tree, so a layout missing any required id fails right here.
        return bind(root);
    }

    /**
     * Also usable on an already inflated view; view must be a ConstraintLayout whose descendants
     * carry all 26 ids.
     */
    @NonNull
    public static ActivityMyTestBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and never reset, so when a check fails it still
        // holds the id that was not found.
        int id;
        id = R.id.back;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // and returns null when nothing matches.
        ImageView back = ViewBindings.findChildViewById(view, id);
        // Each nesting level adds one required view; a null at any level skips every later lookup
        // and falls through to the throw below.
        if (back != null) {
            id = R.id.black;
            RelativeLayout black = ViewBindings.findChildViewById(view, id);
            if (black != null) {
                id = R.id.blue;
                RelativeLayout blue = ViewBindings.findChildViewById(view, id);
                if (blue != null) {
                    id = R.id.btBack;
                    Button btBack = ViewBindings.findChildViewById(view, id);
                    if (btBack != null) {
                        id = R.id.btNext;
                        Button btNext = ViewBindings.findChildViewById(view, id);
                        if (btNext != null) {
                            id = R.id.btSubmit;
                            Button btSubmit = ViewBindings.findChildViewById(view, id);
                            if (btSubmit != null) {
                                id = R.id.colorBar;
                                LinearLayout colorBar = ViewBindings.findChildViewById(view, id);
                                if (colorBar != null) {
                                    id = R.id.colorUndo;
                                    ImageView colorUndo = ViewBindings.findChildViewById(view, id);
                                    if (colorUndo != null) {
                                        id = R.id.complete;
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
                                                                                    id = R.id.strokeWidthBar;
                                                                                    SeekBar strokeWidthBar = ViewBindings.findChildViewById(view, id);
                                                                                    if (strokeWidthBar != null) {
                                                                                        id = R.id.strokeWidthPreview;
                                                                                        ImageView strokeWidthPreview = ViewBindings.findChildViewById(view, id);
                                                                                        if (strokeWidthPreview != null) {
                                                                                            id = R.id.text;
                                                                                            ImageView text = ViewBindings.findChildViewById(view, id);
                                                                                            if (text != null) {
                                                                                                id = R.id.toolBar;
                                                                                                LinearLayout toolBar = ViewBindings.findChildViewById(view, id);
                                                                                                if (toolBar != null) {
                                                                                                    id = R.id.toolBar2;
                                                                                                    LinearLayout toolBar2 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (toolBar2 != null) {
                                                                                                        id = R.id.white;
                                                                                                        RelativeLayout white = ViewBindings.findChildViewById(view, id);
                                                                                                        if (white != null) {
                                                                                                            id = R.id.yellow;
                                                                                                            RelativeLayout yellow = ViewBindings.findChildViewById(view, id);
                                                                                                            if (yellow != null) {
                                                                                                                // Reached only when all 26 lookups succeed; the cast
                                                                                                                // of view throws ClassCastException if the root is
                                                                                                                // not a ConstraintLayout.
                                                                                                                return new ActivityMyTestBinding((ConstraintLayout) view, back, black, blue, btBack, btNext, btSubmit, colorBar, colorUndo, complete, graffiti, green, mosaic, mosaicUndo, picEditor, progress, purple, red, screenshot, sticker, strokeWidthBar, strokeWidthPreview, text, toolBar, toolBar2, white, yellow);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if sticker and yellow are both absent, the chain stops at sticker because it
        // comes first, so the message names sticker and never mentions yellow.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller can hold a binding with an absent
        // field; the message is the fixed prefix followed by the name in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
