/*
 * Binds the views of R.layout.dialog_delete_confirm, whose root is a ConstraintLayout, to typed
 * public fields, including an EditText, a VerifyCodeButton and two plain View fields. inflate
 * inflates the layout without attaching, optionally adds the root to a parent, and passes it to
 * bind. bind looks up the ten child views by ID in field order. It throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has no null field.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.VerifyCodeButton;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeleteConfirmBinding implements ViewBinding {
    /**
     * getRoot returns this view, and each public field is a view that bind found beneath it.
     */
    private final ConstraintLayout rootView;

    public final VerifyCodeButton btSend;

    public final EditText etCode;

    public final ConstraintLayout lyEdit;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvConfirmTip;

    public final TextView tvEmail;

    public final TextView tvTip;

    /**
     * Typed as plain View, so callers get only View methods on these two fields unless they cast.
     */
    public final View vHelp;

    public final View vHelpLine;

    private DialogDeleteConfirmBinding(ConstraintLayout rootView, VerifyCodeButton btSend,
            EditText etCode, ConstraintLayout lyEdit, TextView tvCancel, TextView tvConfirm,
            TextView tvConfirmTip, TextView tvEmail, TextView tvTip, View vHelp, View vHelpLine) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.etCode = etCode;
        this.lyEdit = lyEdit;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvConfirmTip = tvConfirmTip;
        this.tvEmail = tvEmail;
        this.tvTip = tvTip;
        this.vHelp = vHelp;
        this.vHelpLine = vHelpLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters during inflation. Attaching is
        // done by addView below, so bind always receives the inflated ConstraintLayout and not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteConfirmBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btSend;
            // The lookup result is cast to VerifyCodeButton; a view with this ID of another class
            // throws a ClassCastException here.
            VerifyCodeButton btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.lyEdit;
            // lyEdit is a ConstraintLayout nested inside the root; it is a separate view from
            // rootView and is looked up like any other child.
            ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
            if (lyEdit == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvConfirmTip;
            TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTip == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.vHelp;
            View vHelp = ViewBindings.findChildViewById(rootView, id);
            if (vHelp == null) {
                break missingId;
            }

            id = R.id.vHelpLine;
            View vHelpLine = ViewBindings.findChildViewById(rootView, id);
            if (vHelpLine == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root cast throws a
            // ClassCastException if bind is handed a view that is not a ConstraintLayout.
            return new DialogDeleteConfirmBinding((ConstraintLayout) rootView, btSend, etCode,
                    lyEdit, tvCancel, tvConfirm, tvConfirmTip, tvEmail, tvTip, vHelp, vHelpLine);
        }
        // For example, if only vHelpLine is absent, the first nine lookups pass and id is
        // R.id.vHelpLine at the break, so the message ends in :id/vHelpLine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
