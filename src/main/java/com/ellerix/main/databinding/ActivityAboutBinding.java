package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellerix.main.view.MaxHeightNestedScrollView;

import resources.LayoutIds;
import app.resources.ResourceIds;

import u6e6u6e2u6e4.u6e5_2;
import u6e6u6e2u6e4.u6e5u6df_2;

/**
 * View binding for the about layout. Once bind returns, every field is non-null, because bind
 * throws on the first missing view.
 */
public final class ActivityAboutBinding implements u6e5_2 {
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

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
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
     * Inflates with no parent, so the root element's layout params are not resolved against any
     * container.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and adds the view by hand, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.activity_about, parent, false);
        if (attachToParent) {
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
        // id always holds the ID of the lookup just made. When the chain stops on a null, the
        // error therefore names that first missing view.
        int id = ResourceIds.all_copy;
        TextView allCopy = (TextView) u6e5u6df_2.ۥ(rootView, id);
        // Lookups run in field order and stop at the first null. A view of the wrong type fails
        // its cast with ClassCastException instead.
        if (allCopy == null || (btnCheckUpdate = (Button) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.btn_check_update))) == null || (btnUpdate = (Button) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.btn_update))) == null || (ivBack = (ImageView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.iv_back))) == null || (ivBg = (ImageView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.iv_bg))) == null || (ivLogo = (ImageView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.iv_logo))) == null || (nsContent = (MaxHeightNestedScrollView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.ns_content))) == null || (testVersion = (TextView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.test_version))) == null || (tvName = (TextView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.tv_name))) == null || (tvNews = (TextView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.tv_news))) == null || (tvVersion = (TextView) u6e5u6df_2.ۥ(rootView, (id = ResourceIds.tv_version))) == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // what_news is checked after the chain but fails with the same message.
        TextView whatNews = (TextView) u6e5u6df_2.ۥ(rootView, ResourceIds.what_news);
        if (whatNews != null) {
            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityAboutBinding((ConstraintLayout) rootView, allCopy, btnCheckUpdate, btnUpdate, ivBack, ivBg, ivLogo, nsContent, testVersion, tvName, tvNews, tvVersion, whatNews);
        }
        int id2 = ResourceIds.what_news;
        String missingId2 = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
