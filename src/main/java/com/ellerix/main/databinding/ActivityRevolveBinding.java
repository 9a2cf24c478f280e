/*
 * Holds typed references to the views of the activity_revolve layout, whose root is a
 * RelativeLayout. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up nine child ids in a fixed order and throws on the first one that is missing. layoutRevolve is
 * not looked up: bind takes the root view itself for it, so layoutRevolve and getRoot() return the
 * same object.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRevolveBinding implements ViewBinding {

    /**
     * The same object as layoutRevolve; both are the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button fanTestLeftRight;

    @NonNull
    public final Button fanTestUpDown;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivConfirm;

    /**
     * Points at the root itself, not a child, so anything set through it applies to the top-level
     * view.
     */
    @NonNull
    public final RelativeLayout layoutRevolve;

    @NonNull
    public final LinearLayout menuBottom;

    @NonNull
    public final ImageView picture;

    /**
     * A RelativeLayout found among the descendants by id, and a different object from
     * layoutRevolve.
     */
    @NonNull
    public final RelativeLayout pictureRevole;

    @NonNull
    public final Button revoleTest;

    @NonNull
    public final Button unTest;

    /**
     * Private, so instances come only from bind; rootView and layoutRevolve receive the same
     * reference there.
     */
    private ActivityRevolveBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button fanTestLeftRight,
            @NonNull Button fanTestUpDown,
            @NonNull ImageView ivCancel,
            @NonNull ImageView ivConfirm,
            @NonNull RelativeLayout layoutRevolve,
            @NonNull LinearLayout menuBottom,
            @NonNull ImageView picture,
            @NonNull RelativeLayout pictureRevole,
            @NonNull Button revoleTest,
            @NonNull Button unTest) {
        this.rootView = rootView;
        this.fanTestLeftRight = fanTestLeftRight;
        this.fanTestUpDown = fanTestUpDown;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.layoutRevolve = layoutRevolve;
        this.menuBottom = menuBottom;
        this.picture = picture;
        this.pictureRevole = pictureRevole;
        this.revoleTest = revoleTest;
        this.unTest = unTest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false); the root gets no parent and no layout params
     * from one.
     */
    @NonNull
    public static ActivityRevolveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRevolveBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; when attachToParent
        // is true, parent must be non-null because the next step calls parent.addView.
        View root = inflater.inflate(R.layout.activity_revolve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be a RelativeLayout whose descendants carry all nine looked-up ids; id records the
     * last id tried, so a failure reports the first one missing in this order.
     */
    @NonNull
    public static ActivityRevolveBinding bind(@NonNull View view) {
        int id;
        id = R.id.fanTestLeftRight;
        // findChildViewById searches only below view and returns null when no descendant has the
        // id.
        Button fanTestLeftRight = ViewBindings.findChildViewById(view, id);
        if (fanTestLeftRight != null) {
            id = R.id.fanTestUpDown;
            Button fanTestUpDown = ViewBindings.findChildViewById(view, id);
            if (fanTestUpDown != null) {
                id = R.id.ivCancel;
                ImageView ivCancel = ViewBindings.findChildViewById(view, id);
                if (ivCancel != null) {
                    id = R.id.ivConfirm;
                    ImageView ivConfirm = ViewBindings.findChildViewById(view, id);
                    if (ivConfirm != null) {
                        // No lookup here: the root itself is used, and findChildViewById would not
                        // match view anyway. The cast throws ClassCastException if view is not a
                        // RelativeLayout, and id still holds R.id.ivConfirm at this point.
                        RelativeLayout layoutRevolve = (RelativeLayout) view;
                        id = R.id.menuBottom;
                        LinearLayout menuBottom = ViewBindings.findChildViewById(view, id);
                        if (menuBottom != null) {
                            id = R.id.picture;
                            ImageView picture = ViewBindings.findChildViewById(view, id);
                            if (picture != null) {
                                id = R.id.pictureRevole;
                                RelativeLayout pictureRevole = ViewBindings.findChildViewById(view, id);
                                if (pictureRevole != null) {
                                    id = R.id.revoleTest;
                                    Button revoleTest = ViewBindings.findChildViewById(view, id);
                                    if (revoleTest != null) {
                                        id = R.id.unTest;
                                        Button unTest = ViewBindings.findChildViewById(view, id);
                                        if (unTest != null) {
                                            return new ActivityRevolveBinding((RelativeLayout) view, fanTestLeftRight, fanTestUpDown, ivCancel, ivConfirm, layoutRevolve, menuBottom, picture, pictureRevole, revoleTest, unTest);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if menuBottom is absent, id was set to R.id.menuBottom after the root step, so
        // the message names menuBottom in package:id/name form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
