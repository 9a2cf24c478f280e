/*
 * Binds the dialog_global_notification layout, exposing an action text, an icon, a nested
 * ConstraintLayout container, and title and message texts. Control runs from inflate to bind,
 * where each id is resolved under the root in turn. Only when all five are present does the
 * private constructor store them, so the holder's references stay fixed for its lifetime.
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

public final class DialogGlobalNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final ImageView ivIcon;

    /**
     * A second ConstraintLayout inside the root, separate from the rootView that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout lyNoti;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogGlobalNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAction, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout lyNoti, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.lyNoti = lyNoti;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached and only then added to parent when requested, so bind
        // still receives the inflated root.
        View root = inflater.inflate(R.layout.dialog_global_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGlobalNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which absent id is reported. If both ivIcon and tvTitle are absent,
        // the break happens at ivIcon and tvTitle is never searched.
        missingId: {
            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.lyNoti;
            // The view found under this id is cast to ConstraintLayout on assignment. A different
            // view class at lyNoti therefore fails with ClassCastException, not with the
            // missing-view error.
            ConstraintLayout lyNoti = ViewBindings.findChildViewById(rootView, id);
            if (lyNoti == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGlobalNotificationBinding((ConstraintLayout) rootView, btnAction,
                    ivIcon, lyNoti, tvMessage, tvTitle);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
