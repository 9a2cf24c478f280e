/*
 * Binds the fragment_original layout, whose root is a NestedScrollView, and exposes ten required
 * descendants: three ImageViews, two ConstraintLayouts, two RecyclerViews, two TextViews and one
 * untyped View. inflate creates the tree and calls bind, which looks up each child by ID in a
 * fixed sequence and passes all ten to the private constructor. If any lookup returns null, bind
 * stops there and throws a NullPointerException carrying that ID's resource name. getRoot returns
 * the scroll view itself rather than one of the inner layouts.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOriginalBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final ImageView ivPerson;

    public final ImageView ivSaleCount;

    public final ImageView ivVipLogo;

    public final ConstraintLayout layTitle;

    public final ConstraintLayout ly;

    public final RecyclerView rvFeatures;

    public final RecyclerView rvFunctions;

    public final TextView tvTitle;

    public final TextView tvTitle1;

    /**
     * Held as a plain View, so a widget of any type carrying the v_help ID is accepted.
     */
    public final View vHelp;

    private FragmentOriginalBinding(
        NestedScrollView rootView,
        ImageView ivPerson,
        ImageView ivSaleCount,
        ImageView ivVipLogo,
        ConstraintLayout layTitle,
        ConstraintLayout ly,
        RecyclerView rvFeatures,
        RecyclerView rvFunctions,
        TextView tvTitle,
        TextView tvTitle1,
        View vHelp
    ) {
        this.rootView = rootView;
        this.ivPerson = ivPerson;
        this.ivSaleCount = ivSaleCount;
        this.ivVipLogo = ivVipLogo;
        this.layTitle = layTitle;
        this.ly = ly;
        this.rvFeatures = rvFeatures;
        this.rvFunctions = rvFunctions;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.vHelp = vHelp;
    }

    @NonNull
    public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOriginalBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is never forwarded to the inflater; the view is added below instead. That
        // step needs a non-null parent when attachToParent is true.
        final View view = inflater.inflate(R.layout.fragment_original, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentOriginalBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so the code after it knows which of the ten IDs failed.
        int id;

        missingId: {
            id = R.id.iv_person;
            ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // A null result breaks out immediately. With ten sequential checks, a layout missing
            // both iv_person and v_help reports only iv_person.
            if (ivPerson == null) break missingId;

            id = R.id.iv_sale_count;
            ImageView ivSaleCount = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSaleCount == null) break missingId;

            id = R.id.iv_vip_logo;
            ImageView ivVipLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipLogo == null) break missingId;

            id = R.id.lay_title;
            ConstraintLayout layTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) break missingId;

            id = R.id.ly;
            ConstraintLayout ly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ly == null) break missingId;

            id = R.id.rv_features;
            RecyclerView rvFeatures = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFeatures == null) break missingId;

            id = R.id.rv_functions;
            RecyclerView rvFunctions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFunctions == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tv_title1;
            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) break missingId;

            id = R.id.v_help;
            // No cast is applied here, so this lookup cannot throw ClassCastException.
            View vHelp = ViewBindings.findChildViewById(rootView, id);
            if (vHelp == null) break missingId;

            // The root must be a NestedScrollView; a ConstraintLayout or any other root throws
            // ClassCastException at this cast.
            return new FragmentOriginalBinding((NestedScrollView) rootView, ivPerson, ivSaleCount, ivVipLogo, layTitle,
                ly, rvFeatures, rvFunctions, tvTitle, tvTitle1, vHelp);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
