/*
 * Binds the views of the activity_about layout to typed public fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind searches for each required child by ID and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. A binding therefore exists only when
 * all twelve child views are present, and getRoot returns the ConstraintLayout that bind received.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.MaxHeightNestedScrollView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    public final TextView allCopy;
    public final Button btnCheckUpdate;
    public final Button btnUpdate;
    public final ImageView ivBack;
    public final ImageView ivBg;
    public final ImageView ivLogo;
    public final MaxHeightNestedScrollView nsContent;
    private final ConstraintLayout rootView;
    public final TextView testVersion;
    public final TextView tvName;
    public final TextView tvNews;
    public final TextView tvVersion;
    public final TextView whatNews;

    private ActivityAboutBinding(ConstraintLayout rootView, TextView allCopy, Button btnCheckUpdate, Button btnUpdate, ImageView ivBack, ImageView ivBg, ImageView ivLogo, MaxHeightNestedScrollView nsContent, TextView testVersion, TextView tvName, TextView tvNews, TextView tvVersion, TextView whatNews) {
        this.rootView = rootView;
        this.allCopy = allCopy;
        this.btnCheckUpdate = btnCheckUpdate;
        this.btnUpdate = btnUpdate;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.nsContent = nsContent;
        this.testVersion = testVersion;
        this.tvName = tvName;
        this.tvNews = tvNews;
        this.tvVersion = tvVersion;
        this.whatNews = whatNews;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and does not attach, so the caller must place getRoot() into a view tree
     * itself.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach argument stays false so the inflater returns the layout's own root instead of
        // the parent, which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        Button btnCheckUpdate;
        Button btnUpdate;
        ImageView ivBack;
        ImageView ivBg;
        ImageView ivLogo;
        MaxHeightNestedScrollView nsContent;
        TextView testVersion;
        TextView tvName;
        TextView tvNews;
        TextView tvVersion;
        // id holds the ID of the most recent lookup, so when the chain stops at a null result it
        // names the missing view.
        int id = R.id.all_copy;
        TextView allCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
        // The || chain short-circuits: if btn_update is absent, id is left at R.id.btn_update, the
        // lookups from iv_back onward never run, and the unassigned locals are never read.
        if (allCopy == null || (btnCheckUpdate = (Button) ViewBindings.findChildViewById(rootView, (id = R.id.btn_check_update))) == null || (btnUpdate = (Button) ViewBindings.findChildViewById(rootView, (id = R.id.btn_update))) == null || (ivBack = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_back))) == null || (ivBg = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_bg))) == null || (ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_logo))) == null || (nsContent = (MaxHeightNestedScrollView) ViewBindings.findChildViewById(rootView, (id = R.id.ns_content))) == null || (testVersion = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.test_version))) == null || (tvName = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_name))) == null || (tvNews = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_news))) == null || (tvVersion = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_version))) == null) {
            // getResourceName expands the integer ID into its package:type/entry name so the
            // exception message is readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // what_news sits outside the chain and reports its own ID when missing.
        TextView whatNews = (TextView) ViewBindings.findChildViewById(rootView, R.id.what_news);
        if (whatNews != null) {
            // rootView is cast to ConstraintLayout, so a root of another type fails with a
            // ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) rootView, allCopy, btnCheckUpdate, btnUpdate, ivBack, ivBg, ivLogo, nsContent, testVersion, tvName, tvNews, tvVersion, whatNews);
        }
        int id2 = R.id.what_news;
        String missingId2 = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
