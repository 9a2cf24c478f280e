/*
 * Holds typed references to the views of the activity_play layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload inflates the layout and ends in
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up each
 * required child by id in a fixed order and casts it to its field type. It passes them all to the
 * private constructor, or throws at the first absent one instead of building a partial object.
 * Instances never change after construction, and getRoot returns the same root each time.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import com.ellerix.main.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot without knowing this layout.
 */
public final class ActivityPlayBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; bind supplies it already cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivRecreate;
    @NonNull
    public final ImageView ivReport;
    /**
     * lay is not looked up by id: bind assigns the root itself, so lay and getRoot() refer to the
     * same object.
     */
    @NonNull
    public final ConstraintLayout lay;
    @NonNull
    public final ConstraintLayout layMenu;
    @NonNull
    public final RelativeLayout layTop;
    @NonNull
    public final ConstraintLayout lyControl;
    @NonNull
    public final ConstraintLayout lyControlText2video;
    /**
     * PlayerView from the ExoPlayer UI library; bind only locates it and does not attach any
     * player to it.
     */
    @NonNull
    public final PlayerView player;
    /**
     * The four radio buttons are fetched one by one by id; nothing here groups them or tracks
     * which one is checked.
     */
    @NonNull
    public final RadioButton rbGif;
    @NonNull
    public final RadioButton rbGif2;
    @NonNull
    public final RadioButton rbMp4;
    @NonNull
    public final RadioButton rbMp42;
    @NonNull
    public final TextView tvAddTime;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvExtend;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvFormat2;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSaveText2video;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTitle;
    /**
     * v1 to v4 are declared as plain View, so a widget of any class under those ids passes the
     * typed assignment in bind.
     */
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    @NonNull
    public final ImageView videoOverlayText;

    /**
     * Private, so bind is the only way to get an instance; it only stores references. Many
     * parameters share a type, so reordering arguments at the call in bind would still compile yet
     * wire views to the wrong fields.
     */
    private ActivityPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                  @NonNull ImageView ivMenu, @NonNull ImageView ivRecreate,
                                  @NonNull ImageView ivReport, @NonNull ConstraintLayout lay,
                                  @NonNull ConstraintLayout layMenu, @NonNull RelativeLayout layTop,
                                  @NonNull ConstraintLayout lyControl,
                                  @NonNull ConstraintLayout lyControlText2video,
                                  @NonNull PlayerView player, @NonNull RadioButton rbGif,
                                  @NonNull RadioButton rbGif2, @NonNull RadioButton rbMp4,
                                  @NonNull RadioButton rbMp42, @NonNull TextView tvAddTime,
                                  @NonNull TextView tvDelete, @NonNull TextView tvExtend,
                                  @NonNull TextView tvFormat, @NonNull TextView tvFormat2,
                                  @NonNull TextView tvPrompt, @NonNull TextView tvSave,
                                  @NonNull TextView tvSaveText2video, @NonNull TextView tvShare,
                                  @NonNull TextView tvTitle, @NonNull View v1,
                                  @NonNull View v2, @NonNull View v3,
                                  @NonNull View v4, @NonNull ImageView videoOverlayText) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivRecreate = ivRecreate;
        this.ivReport = ivReport;
        this.lay = lay;
        this.layMenu = layMenu;
        this.layTop = layTop;
        this.lyControl = lyControl;
        this.lyControlText2video = lyControlText2video;
        this.player = player;
        this.rbGif = rbGif;
        this.rbGif2 = rbGif2;
        this.rbMp4 = rbMp4;
        this.rbMp42 = rbMp42;
        this.tvAddTime = tvAddTime;
        this.tvDelete = tvDelete;
        this.tvExtend = tvExtend;
        this.tvFormat = tvFormat;
        this.tvFormat2 = tvFormat2;
        this.tvPrompt = tvPrompt;
        this.tvSave = tvSave;
        this.tvSaveText2video = tvSaveText2video;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.videoOverlayText = videoOverlayText;
    }

    /**
     * Returns the stored root with the narrower ConstraintLayout type, which the interface allows
     * as a covariant return.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the XML root's layout_ attributes produce
     * no LayoutParams until the caller places the view, for example through
     * setContentView(getRoot()).
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to LayoutInflater only so the root gets LayoutParams suited to that
     * container; the inflater never attaches it, and attaching is left to the explicit addView
     * step.
     */
    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; the root is added before bind runs, so if bind throws, the view stays in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root whose subtree holds every listed id; otherwise it throws
     * instead of returning.
     */
    @NonNull
    public static ActivityPlayBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // id is declared outside the labeled block so the code after it can read which lookup
        // failed; each step writes id before its lookup. Example: ivBack found and ivMenu absent,
        // the break leaves id equal to R.id.ivMenu, and the message names it.
        missingId: {
            id = R.id.ivBack;
            // findChildViewById is generic, so its result is cast at this assignment; a view of
            // another class under this id throws ClassCastException here rather than breaking to
            // the missing-view error.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivRecreate;
            ImageView ivRecreate = ViewBindings.findChildViewById(rootView, id);
            if (ivRecreate == null) {
                break missingId;
            }

            id = R.id.ivReport;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            // The root becomes lay through a plain cast, with no lookup and no null check; this is
            // the first cast of rootView, so a root of another class fails here with
            // ClassCastException once the four lookups above have succeeded.
            ConstraintLayout lay = (ConstraintLayout) rootView;

            id = R.id.layMenu;
            ConstraintLayout layMenu = ViewBindings.findChildViewById(rootView, id);
            if (layMenu == null) {
                break missingId;
            }

            id = R.id.layTop;
            RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.lyControl;
            ConstraintLayout lyControl = ViewBindings.findChildViewById(rootView, id);
            if (lyControl == null) {
                break missingId;
            }

            id = R.id.lyControlText2video;
            ConstraintLayout lyControlText2video = ViewBindings.findChildViewById(rootView, id);
            if (lyControlText2video == null) {
                break missingId;
            }

            id = R.id.player;
            PlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.rbGif;
            RadioButton rbGif = ViewBindings.findChildViewById(rootView, id);
            if (rbGif == null) {
                break missingId;
            }

            id = R.id.rbGif2;
            RadioButton rbGif2 = ViewBindings.findChildViewById(rootView, id);
            if (rbGif2 == null) {
                break missingId;
            }

            id = R.id.rbMp4;
            RadioButton rbMp4 = ViewBindings.findChildViewById(rootView, id);
            if (rbMp4 == null) {
                break missingId;
            }

            id = R.id.rbMp42;
            RadioButton rbMp42 = ViewBindings.findChildViewById(rootView, id);
            if (rbMp42 == null) {
                break missingId;
            }

            id = R.id.tvAddTime;
            TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTime == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvExtend;
            TextView tvExtend = ViewBindings.findChildViewById(rootView, id);
            if (tvExtend == null) {
                break missingId;
            }

            id = R.id.tvFormat;
            TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvFormat == null) {
                break missingId;
            }

            id = R.id.tvFormat2;
            TextView tvFormat2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFormat2 == null) {
                break missingId;
            }

            id = R.id.tvPrompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSaveText2video;
            TextView tvSaveText2video = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveText2video == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.videoOverlayText;
            ImageView videoOverlayText = ViewBindings.findChildViewById(rootView, id);
            if (videoOverlayText == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, because the same cast for lay already
            // succeeded; the arguments follow the constructor's parameter order exactly.
            return new ActivityPlayBinding((ConstraintLayout) rootView, ivBack, ivMenu, ivRecreate,
                    ivReport, lay, layMenu, layTop, lyControl, lyControlText2video, player, rbGif,
                    rbGif2, rbMp4, rbMp42, tvAddTime, tvDelete, tvExtend, tvFormat, tvFormat2,
                    tvPrompt, tvSave, tvSaveText2video, tvShare, tvTitle, v1, v2,
                    v3, v4, videoOverlayText);
        }
        // Reached only through a break; getResourceName turns the integer id into a
        // package:type/name string so the message is readable, and the failure surfaces as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
