/*
 * Wraps an inflated picture_clip_dialog layout and holds typed references to 24 required children:
 * eight CheckBoxes, ten TextViews, three ImageViews, a PictureClipView, a nested ConstraintLayout
 * and a HorizontalScrollView. Both inflate overloads end in bind, which looks the children up one
 * at a time in alphabetical order of their ids and only builds the holder when every lookup
 * succeeds. The first missing child stops the chain and is reported by resource name in a
 * NullPointerException. Callers reach the views through the public final fields, set once in the
 * private constructor, and reach the layout root through getRoot.
 */
package com.example.miaow.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.miaow.picture.clip.view.PictureClipView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PictureClipDialogBinding implements ViewBinding {
    /**
     * Root of the layout as returned by getRoot; bind casts the passed view to ConstraintLayout,
     * so a layout with a different root type throws ClassCastException when the holder is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of eight CheckBox fields, cb11 through cbFree; all are required, and bind checks them
     * before any other child.
     */
    @NonNull
    public final CheckBox cb11;
    @NonNull
    public final CheckBox cb169;
    @NonNull
    public final CheckBox cb23;
    @NonNull
    public final CheckBox cb32;
    @NonNull
    public final CheckBox cb34;
    @NonNull
    public final CheckBox cb43;
    @NonNull
    public final CheckBox cb916;
    @NonNull
    public final CheckBox cbFree;
    /**
     * Declared as the custom PictureClipView; because findChildViewById is generic, a view of
     * another class under R.id.clip fails with ClassCastException in bind instead of counting as
     * missing.
     */
    @NonNull
    public final PictureClipView clip;
    /**
     * ivMirror and ivRotate only hold references; no listener or image is set on them in this
     * class.
     */
    @NonNull
    public final ImageView ivMirror;
    @NonNull
    public final ImageView ivRotate;
    /**
     * A ConstraintLayout found by id like any other child, kept apart from rootView even though
     * both share a type.
     */
    @NonNull
    public final ConstraintLayout llBtm;
    @NonNull
    public final HorizontalScrollView net;
    /**
     * progress is declared as an ImageView, so only ImageView methods are available through this
     * field.
     */
    @NonNull
    public final ImageView progress;
    /**
     * tv11 to tv916 repeat the suffixes of cb11 to cb916, and bind looks them up in the same
     * suffix order, right after progress.
     */
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv169;
    @NonNull
    public final TextView tv23;
    @NonNull
    public final TextView tv32;
    @NonNull
    public final TextView tv34;
    @NonNull
    public final TextView tv43;
    @NonNull
    public final TextView tv916;
    /**
     * tvCancel, tvFreedom and tvSave complete the ten TextView fields and are the last three
     * lookups in bind.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvFreedom;
    @NonNull
    public final TextView tvSave;

    private PictureClipDialogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CheckBox cb11, @NonNull CheckBox cb169, @NonNull CheckBox cb23, @NonNull CheckBox cb32,
                                     @NonNull CheckBox cb34, @NonNull CheckBox cb43, @NonNull CheckBox cb916, @NonNull CheckBox cbFree,
                                     @NonNull PictureClipView clip, @NonNull ImageView ivMirror, @NonNull ImageView ivRotate,
                                     @NonNull ConstraintLayout llBtm, @NonNull HorizontalScrollView net, @NonNull ImageView progress,
                                     @NonNull TextView tv11, @NonNull TextView tv169, @NonNull TextView tv23, @NonNull TextView tv32,
                                     @NonNull TextView tv34, @NonNull TextView tv43, @NonNull TextView tv916, @NonNull TextView tvCancel,
                                     @NonNull TextView tvFreedom, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.cb11 = cb11;
        this.cb169 = cb169;
        this.cb23 = cb23;
        this.cb32 = cb32;
        this.cb34 = cb34;
        this.cb43 = cb43;
        this.cb916 = cb916;
        this.cbFree = cbFree;
        this.clip = clip;
        this.ivMirror = ivMirror;
        this.ivRotate = ivRotate;
        this.llBtm = llBtm;
        this.net = net;
        this.progress = progress;
        this.tv11 = tv11;
        this.tv169 = tv169;
        this.tv23 = tv23;
        this.tv32 = tv32;
        this.tv34 = tv34;
        this.tv43 = tv43;
        this.tv916 = tv916;
        this.tvCancel = tvCancel;
        this.tvFreedom = tvFreedom;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that bind received, which for inflate is the view produced
        // by the inflater.
        return rootView;
    }

    @NonNull
    public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent supplies layout params and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureClipDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent; a
        // non-null parent still supplies layout params for it.
        final View view = inflater.inflate(R.layout.picture_clip_dialog, parent, false);
        // A true flag needs a non-null parent because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so if a child is missing the exception leaves the view already
        // attached to parent.
        return bind(view);
    }

    @NonNull
    public static PictureClipDialogBinding bind(@NonNull View view) {
        // id always holds the id of the most recent lookup, so after a null result it names
        // exactly the child that was not found.
        int id;
        id = R.id.cb11;
        // A null result for an absent child skips every nested check that follows and drops to the
        // error path.
        CheckBox cb11 = ViewBindings.findChildViewById(view, id);
        if (cb11 != null) {
            id = R.id.cb169;
            CheckBox cb169 = ViewBindings.findChildViewById(view, id);
            if (cb169 != null) {
                id = R.id.cb23;
                CheckBox cb23 = ViewBindings.findChildViewById(view, id);
                if (cb23 != null) {
                    id = R.id.cb32;
                    CheckBox cb32 = ViewBindings.findChildViewById(view, id);
                    if (cb32 != null) {
                        id = R.id.cb34;
                        CheckBox cb34 = ViewBindings.findChildViewById(view, id);
                        if (cb34 != null) {
                            id = R.id.cb43;
                            CheckBox cb43 = ViewBindings.findChildViewById(view, id);
                            if (cb43 != null) {
                                id = R.id.cb916;
                                CheckBox cb916 = ViewBindings.findChildViewById(view, id);
                                if (cb916 != null) {
                                    id = R.id.cbFree;
                                    CheckBox cbFree = ViewBindings.findChildViewById(view, id);
                                    if (cbFree != null) {
                                        // For example, if the layout has no R.id.clip, the chain
                                        // stops here with id set to R.id.clip, and the ivMirror
                                        // through tvSave lookups never run.
                                        id = R.id.clip;
                                        PictureClipView clip = ViewBindings.findChildViewById(view, id);
                                        if (clip != null) {
                                            id = R.id.ivMirror;
                                            ImageView ivMirror = ViewBindings.findChildViewById(view, id);
                                            if (ivMirror != null) {
                                                id = R.id.ivRotate;
                                                ImageView ivRotate = ViewBindings.findChildViewById(view, id);
                                                if (ivRotate != null) {
                                                    // llBtm is looked up like the other children, so it
                                                    // must sit under the root with its own id.
                                                    id = R.id.llBtm;
                                                    ConstraintLayout llBtm = ViewBindings.findChildViewById(view, id);
                                                    if (llBtm != null) {
                                                        id = R.id.net;
                                                        HorizontalScrollView net = ViewBindings.findChildViewById(view, id);
                                                        if (net != null) {
                                                            id = R.id.progress;
                                                            ImageView progress = ViewBindings.findChildViewById(view, id);
                                                            if (progress != null) {
                                                                // From here the TextView lookups run; any one of the
                                                                // ten missing ends binding with its own id reported.
                                                                id = R.id.tv11;
                                                                TextView tv11 = ViewBindings.findChildViewById(view, id);
                                                                if (tv11 != null) {
                                                                    id = R.id.tv169;
                                                                    TextView tv169 = ViewBindings.findChildViewById(view, id);
                                                                    if (tv169 != null) {
                                                                        id = R.id.tv23;
                                                                        TextView tv23 = ViewBindings.findChildViewById(view, id);
                                                                        if (tv23 != null) {
                                                                            id = R.id.tv32;
                                                                            TextView tv32 = ViewBindings.findChildViewById(view, id);
                                                                            if (tv32 != null) {
                                                                                id = R.id.tv34;
                                                                                TextView tv34 = ViewBindings.findChildViewById(view, id);
                                                                                if (tv34 != null) {
                                                                                    id = R.id.tv43;
                                                                                    TextView tv43 = ViewBindings.findChildViewById(view, id);
                                                                                    if (tv43 != null) {
                                                                                        id = R.id.tv916;
                                                                                        TextView tv916 = ViewBindings.findChildViewById(view, id);
                                                                                        if (tv916 != null) {
                                                                                            id = R.id.tvCancel;
                                                                                            TextView tvCancel = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvCancel != null) {
                                                                                                id = R.id.tvFreedom;
                                                                                                TextView tvFreedom = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvFreedom != null) {
                                                                                                    // tvSave is the final lookup, so it is reported only
                                                                                                    // when every other child was found.
                                                                                                    id = R.id.tvSave;
                                                                                                    TextView tvSave = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvSave != null) {
                                                                                                        // Reached only when all 24 lookups succeeded.
                                                                                                        // Arguments must match the constructor's parameter
                                                                                                        // order; because eight CheckBoxes and ten TextViews
                                                                                                        // share types, swapping two of them still compiles
                                                                                                        // but wires fields to the wrong views.
                                                                                                        return new PictureClipDialogBinding((ConstraintLayout) view,
                                                                                                                cb11, cb169, cb23, cb32, cb34, cb43,
                                                                                                                cb916, cbFree, clip, ivMirror, ivRotate,
                                                                                                                llBtm, net, progress, tv11, tv169, tv23,
                                                                                                                tv32, tv34, tv43, tv916, tvCancel,
                                                                                                                tvFreedom, tvSave);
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
        // Worked example: with both tvCancel and tvSave absent, the chain stops at tvCancel, so
        // the message names only tvCancel; tvSave is never looked up.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the full resource name, not as
        // an inflation exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
