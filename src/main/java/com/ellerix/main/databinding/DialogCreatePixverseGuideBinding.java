package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import resources.LayoutIds;
import app.resources.ResourceIds;

import u6e6u6e2u6e4.u6e5_2;
import u6e6u6e2u6e4.u6e5u6df_2;

/**
 * Binds the six required views of the dialogCreatePixverseGuide layout. The root is always a
 * NestedScrollView.
 */
public final class DialogCreatePixverseGuideBinding implements u6e5_2 {
    private final NestedScrollView rootView;

    public final ImageView ivRight1;

    public final ImageView ivTop;

    public final ImageView ivWrong1;

    public final TextView tvGuide;

    public final TextView tvOk;

    public final TextView tvRight1;

    private DialogCreatePixverseGuideBinding(NestedScrollView rootView, ImageView ivRight1,
            ImageView ivTop, ImageView ivWrong1, TextView tvGuide, TextView tvOk,
            TextView tvRight1) {
        this.rootView = rootView;
        this.ivRight1 = ivRight1;
        this.ivTop = ivTop;
        this.ivWrong1 = ivWrong1;
        this.tvGuide = tvGuide;
        this.tvOk = tvOk;
        this.tvRight1 = tvRight1;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogCreatePixverseGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is never attached during inflation. It is added only when attachToParent is true,
     * and that requires a non-null parent.
     */
    public static DialogCreatePixverseGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialogCreatePixverseGuide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first absent view, checking from ivRight1 through tvRight1.
     */
    public static DialogCreatePixverseGuideBinding bind(View rootView) {
        int id;
        // Assigning id ahead of each lookup lets the code after the block report exactly which
        // view broke out.
        missingId: {
            id = ResourceIds.ivRight1;
            ImageView ivRight1 = u6e5u6df_2.ۥ(rootView, id);
            if (ivRight1 == null) {
                break missingId;
            }

            id = ResourceIds.ivTop;
            ImageView ivTop = u6e5u6df_2.ۥ(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = ResourceIds.ivWrong1;
            ImageView ivWrong1 = u6e5u6df_2.ۥ(rootView, id);
            if (ivWrong1 == null) {
                break missingId;
            }

            id = ResourceIds.tvGuide;
            TextView tvGuide = u6e5u6df_2.ۥ(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = ResourceIds.tvOk;
            TextView tvOk = u6e5u6df_2.ۥ(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = ResourceIds.tvRight1;
            TextView tvRight1 = u6e5u6df_2.ۥ(rootView, id);
            if (tvRight1 == null) {
                break missingId;
            }

            // An unchecked cast: a differently typed root throws ClassCastException, not the
            // missing-view exception.
            return new DialogCreatePixverseGuideBinding((NestedScrollView) rootView, ivRight1, ivTop,
                    ivWrong1, tvGuide, tvOk, tvRight1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
