/*
 * Gives typed access to the four views of the activity_splash layout. The inflate overloads
 * inflate the layout and pass the root to bind, which resolves each view by id and throws on the
 * first missing one. Only when all are found does it build the immutable binding. Nothing here
 * sets text, images or listeners.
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

public final class ActivitySplashBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivLogo;
    /**
     * lyStart is a nested ConstraintLayout found by id, distinct from the root returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout lyStart;
    @NonNull
    public final TextView tvStart;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
                                   @NonNull ImageView ivLogo, @NonNull ConstraintLayout lyStart,
                                   @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivLogo = ivLogo;
        this.lyStart = lyStart;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_ attributes produce no LayoutParams until the
        // caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lyStart;
            // Typed as ConstraintLayout, so a view of another class under this id throws
            // ClassCastException rather than breaking to the missing-view error.
            ConstraintLayout lyStart = ViewBindings.findChildViewById(rootView, id);
            if (lyStart == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, which is what makes the
            // @NonNull fields hold.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivArrow, ivLogo, lyStart,
                    tvStart);
        }
        // The message uses the resource name, a package:id/name string, rather than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
