/*
 * Binds the activity_coins_rules layout to typed, final view fields, covering ten child views plus
 * the root itself. Both inflate overloads end in bind, and bind can also be handed a root that is
 * already inflated. bind fetches the children in a fixed order and either returns a holder in
 * which every field is set or throws, naming the first id it could not find. The main field and
 * getRoot return the same root view object.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCoinsRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Always the same object as rootView, because bind takes it from the root directly rather than
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rvUsage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvCoinsReturn;

    @NonNull
    public final TextView tvCoinsReturnDesc;

    @NonNull
    public final TextView tvSing;

    @NonNull
    public final TextView tvSingUse;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    private ActivityCoinsRulesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ConstraintLayout main, @NonNull RecyclerView rvUsage, @NonNull Toolbar toolbar,
            @NonNull TextView tvBottom, @NonNull TextView tvCoinsReturn,
            @NonNull TextView tvCoinsReturnDesc, @NonNull TextView tvSing,
            @NonNull TextView tvSingUse, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.main = main;
        this.rvUsage = rvUsage;
        this.toolbar = toolbar;
        this.tvBottom = tvBottom;
        this.tvCoinsReturn = tvCoinsReturn;
        this.tvCoinsReturnDesc = tvCoinsReturnDesc;
        this.tvSing = tvSing;
        this.tvSingUse = tvSingUse;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoinsRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent layout parameters and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinsRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; any attaching happens in the step
        // below.
        View root = inflater.inflate(R.layout.activity_coins_rules, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoinsRulesBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each null lookup breaks out of this labeled block, with id still set to the view that
        // was not found, and skips the constructor. For example, if ivBack and rvUsage are found
        // but toolbar is not, the exception names toolbar and no later ids are searched.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The lookup helper searches only below the root, so the root's own view cannot be
            // found that way and is cast directly instead. Because this cast runs right after the
            // ivBack lookup, a root that is not a ConstraintLayout throws ClassCastException
            // before any of the later views are checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rvUsage;
            // A view with this id that is not a RecyclerView makes the cast throw
            // ClassCastException instead of being reported as missing.
            RecyclerView rvUsage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvUsage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBottom;
            TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvCoinsReturn;
            TextView tvCoinsReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsReturn == null) {
                break missingId;
            }

            id = R.id.tvCoinsReturnDesc;
            TextView tvCoinsReturnDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsReturnDesc == null) {
                break missingId;
            }

            id = R.id.tvSing;
            TextView tvSing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSing == null) {
                break missingId;
            }

            id = R.id.tvSingUse;
            TextView tvSingUse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSingUse == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held in main, so the root and
            // main fields match.
            return new ActivityCoinsRulesBinding((ConstraintLayout) rootView, ivBack, main,
                    rvUsage, toolbar, tvBottom, tvCoinsReturn, tvCoinsReturnDesc, tvSing, tvSingUse,
                    tvTitle, tvTitle1);
        }
        // Reached only via break; id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
