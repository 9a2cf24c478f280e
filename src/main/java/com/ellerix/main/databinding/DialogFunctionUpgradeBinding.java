/*
 * Wraps the inflated dialog_function_upgrade layout, holding its ConstraintLayout root plus one
 * image and two text views. Both inflate overloads end in bind, which resolves each child by id
 * and stops at the first absent one, throwing with that view's resource name. Callers then read
 * the public fields and use getRoot as the content view.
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

import com.ellerix.main.R;

public final class DialogFunctionUpgradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTip2;

    private DialogFunctionUpgradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTop, @NonNull TextView tvOk, @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvOk = tvOk;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFunctionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFunctionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the parent can supply layout params without the
        // view being added to it. Attaching happens separately below, so bind always receives the
        // layout's own root. Passing attachToParent true with a null parent makes parent.addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_function_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFunctionUpgradeBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it still holds the id that
        // failed. If ivTop resolves but tvOk does not, the message names tvOk rather than ivTop.
        missingId: {
            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            return new DialogFunctionUpgradeBinding((ConstraintLayout) rootView, ivTop, tvOk, tvTip2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
