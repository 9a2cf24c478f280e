/*
 * Binds the eleven child views of the activity_benefits layout to public fields, including two
 * RecyclerViews and two ConstraintLayout sections. The inflate overloads build the layout without
 * attaching, add it to a parent on request and hand the root to bind. bind looks up ten views in
 * one short-circuiting chain and tv_title separately. Any missing ID ends in a
 * NullPointerException naming it; otherwise getRoot returns the root as a RelativeLayout.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBenefitsBinding implements ViewBinding {
    public final ImageView ivBack;
    public final ImageView ivDown;
    public final ImageView ivEmpty;
    public final ConstraintLayout layEmpty;
    public final ConstraintLayout layExpired;
    public final RelativeLayout layTitle;
    public final RecyclerView recycleView;
    public final RecyclerView recycleViewExpire;
    /**
     * Unlike the public fields, the root is private and reachable only through getRoot; its type
     * is RelativeLayout, so bind must receive a RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView tvExpiresStatus;
    public final TextView tvMore;
    public final TextView tvTitle;

    private ActivityBenefitsBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivDown, ImageView ivEmpty, ConstraintLayout layEmpty, ConstraintLayout layExpired, RelativeLayout layTitle, RecyclerView recycleView, RecyclerView recycleViewExpire, TextView tvExpiresStatus, TextView tvMore, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDown = ivDown;
        this.ivEmpty = ivEmpty;
        this.layEmpty = layEmpty;
        this.layExpired = layExpired;
        this.layTitle = layTitle;
        this.recycleView = recycleView;
        this.recycleViewExpire = recycleViewExpire;
        this.tvExpiresStatus = tvExpiresStatus;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBenefitsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    public static ActivityBenefitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the layout root; attaching via inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.activity_benefits, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this line throw.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBenefitsBinding bind(View rootView) {
        ImageView ivDown;
        ImageView ivEmpty;
        ConstraintLayout layEmpty;
        ConstraintLayout layExpired;
        RelativeLayout layTitle;
        RecyclerView recycleView;
        RecyclerView recycleViewExpire;
        TextView tvExpiresStatus;
        TextView tvMore;
        // id is reassigned before every lookup in the chain, so it names whichever view was being
        // sought when a null came back.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Example: if recycle_view_expire is absent, the chain stops there with id set to
        // R.id.recycle_view_expire, and tv_expires_status and tv_more are never queried.
        if (ivBack == null || (ivDown = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_down))) == null || (ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_empty))) == null || (layEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (id = R.id.lay_empty))) == null || (layExpired = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (id = R.id.lay_expired))) == null || (layTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, (id = R.id.lay_title))) == null || (recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, (id = R.id.recycle_view))) == null || (recycleViewExpire = (RecyclerView) ViewBindings.findChildViewById(rootView, (id = R.id.recycle_view_expire))) == null || (tvExpiresStatus = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_expires_status))) == null || (tvMore = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_more))) == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // tv_title is looked up only after all ten views above were found.
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
            // The RelativeLayout cast fails with a ClassCastException if the bound root is another
            // kind of view.
            return new ActivityBenefitsBinding((RelativeLayout) rootView, ivBack, ivDown, ivEmpty, layEmpty, layExpired, layTitle, recycleView, recycleViewExpire, tvExpiresStatus, tvMore, tvTitle);
        }
        int id2 = R.id.tv_title;
        String missingId2 = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
