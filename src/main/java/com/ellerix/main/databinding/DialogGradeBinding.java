/*
 * Binds the dialog_grade layout: a ShapeBlurView, background and close images, five grade images,
 * and note, submit and title texts. Either inflate overload creates the view tree and passes its
 * root to bind. bind resolves all eleven children in declaration order and stores them in final
 * fields. A single absent id stops the search and raises a NullPointerException carrying that id's
 * resource name, so a layout that only partly matches never yields a holder.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.center.blurview.ShapeBlurView;

import com.ellerix.main.R;

public final class DialogGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Comes from an external blur library; the lookup below casts whatever view has the blurview
     * id to ShapeBlurView.
     */
    @NonNull
    public final ShapeBlurView blurview;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    /**
     * ivGrade1 through ivGrade5 are separate fields with no shared collection, so any loop over
     * them has to build its own list.
     */
    @NonNull
    public final ImageView ivGrade1;

    @NonNull
    public final ImageView ivGrade2;

    @NonNull
    public final ImageView ivGrade3;

    @NonNull
    public final ImageView ivGrade4;

    @NonNull
    public final ImageView ivGrade5;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private DialogGradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeBlurView blurview, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
            @NonNull ImageView ivGrade1, @NonNull ImageView ivGrade2, @NonNull ImageView ivGrade3,
            @NonNull ImageView ivGrade4, @NonNull ImageView ivGrade5, @NonNull TextView tvNote,
            @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blurview = blurview;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivGrade1 = ivGrade1;
        this.ivGrade2 = ivGrade2;
        this.ivGrade3 = ivGrade3;
        this.ivGrade4 = ivGrade4;
        this.ivGrade5 = ivGrade5;
        this.tvNote = tvNote;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGradeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failure one exit. id is reassigned before each search, so
        // a break leaves it naming the view that was not found. For example, a layout lacking
        // ivGrade3 passes blurview, ivBg, ivClose, ivGrade1 and ivGrade2, then reports ivGrade3
        // and skips the last five lookups.
        missingId: {
            id = R.id.blurview;
            ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
            if (blurview == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGrade1;
            ImageView ivGrade1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrade1 == null) {
                break missingId;
            }

            id = R.id.ivGrade2;
            ImageView ivGrade2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrade2 == null) {
                break missingId;
            }

            id = R.id.ivGrade3;
            ImageView ivGrade3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrade3 == null) {
                break missingId;
            }

            id = R.id.ivGrade4;
            ImageView ivGrade4 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrade4 == null) {
                break missingId;
            }

            id = R.id.ivGrade5;
            ImageView ivGrade5 = ViewBindings.findChildViewById(rootView, id);
            if (ivGrade5 == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order must match the private constructor's parameter order exactly.
            // Several neighbouring parameters share the ImageView type, so a swap would still
            // compile.
            return new DialogGradeBinding((ConstraintLayout) rootView, blurview, ivBg, ivClose,
                    ivGrade1, ivGrade2, ivGrade3, ivGrade4, ivGrade5, tvNote, tvSubmit, tvTitle);
        }
        // Turns the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
