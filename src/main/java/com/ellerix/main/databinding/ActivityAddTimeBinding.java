/*
 * Binds the twenty-one child views of the activity_add_time layout to public fields. The inflate
 * overloads create the layout detached, optionally add it to a parent, and pass its root to bind.
 * bind resolves nineteen views in one short-circuiting chain, then checks tv_to_library and v_gray
 * one after another. At any stage it throws a NullPointerException naming the first missing ID.
 * Success requires every view to exist and the root to be a ConstraintLayout, which getRoot then
 * returns.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityAddTimeBinding implements ViewBinding {
    public final EditText etPrompt;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivResult;
    public final ConstraintLayout layStatusProcessing;
    public final RelativeLayout layTop;
    public final LottieAnimationView lottieLoading;
    public final ConstraintLayout lyEditing;
    /**
     * This VideoView is the class imported from the xyz.doikki player package, not
     * android.widget.VideoView, and the cast in bind expects that type at R.id.player.
     */
    public final VideoView player;
    public final RelativeLayout rlPic;
    private final ConstraintLayout rootView;
    public final TextView tvAddTime;
    public final TextView tvAdvanced;
    public final TextView tvCoin;
    public final TextView tvLoading;
    public final TextView tvNote;
    public final TextView tvNote1;
    public final TextView tvNoteTip;
    public final TextView tvPrompt;
    public final TextView tvResult;
    public final TextView tvToLibrary;
    /**
     * Typed as plain View, so any kind of view carrying R.id.v_gray satisfies the binding and no
     * cast is made.
     */
    public final View vGray;

    private ActivityAddTimeBinding(ConstraintLayout rootView, EditText etPrompt, ImageView ivBack, ImageView ivClose, ImageView ivResult, ConstraintLayout layStatusProcessing, RelativeLayout layTop, LottieAnimationView lottieLoading, ConstraintLayout lyEditing, VideoView player, RelativeLayout rlPic, TextView tvAddTime, TextView tvAdvanced, TextView tvCoin, TextView tvLoading, TextView tvNote, TextView tvNote1, TextView tvNoteTip, TextView tvPrompt, TextView tvResult, TextView tvToLibrary, View vGray) {
        this.rootView = rootView;
        this.etPrompt = etPrompt;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivResult = ivResult;
        this.layStatusProcessing = layStatusProcessing;
        this.layTop = layTop;
        this.lottieLoading = lottieLoading;
        this.lyEditing = lyEditing;
        this.player = player;
        this.rlPic = rlPic;
        this.tvAddTime = tvAddTime;
        this.tvAdvanced = tvAdvanced;
        this.tvCoin = tvCoin;
        this.tvLoading = tvLoading;
        this.tvNote = tvNote;
        this.tvNote1 = tvNote1;
        this.tvNoteTip = tvNoteTip;
        this.tvPrompt = tvPrompt;
        this.tvResult = tvResult;
        this.tvToLibrary = tvToLibrary;
        this.vGray = vGray;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddTimeBinding inflate(LayoutInflater inflater) {
        // Uses no parent and does not attach; the returned root has no parent until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAddTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching is requested, because attaching
        // through inflate would return the parent rather than the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_add_time, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddTimeBinding bind(View rootView) {
        ImageView ivBack;
        ImageView ivClose;
        ImageView ivResult;
        ConstraintLayout layStatusProcessing;
        RelativeLayout layTop;
        LottieAnimationView lottieLoading;
        ConstraintLayout lyEditing;
        VideoView player;
        RelativeLayout rlPic;
        TextView tvAddTime;
        TextView tvAdvanced;
        TextView tvCoin;
        TextView tvLoading;
        TextView tvNote;
        TextView tvNote1;
        TextView tvNoteTip;
        TextView tvPrompt;
        TextView tvResult;
        // Each assignment inside the condition below updates id before its lookup, so on failure
        // id holds the ID whose lookup came back null.
        int id = R.id.et_prompt;
        EditText etPrompt2 = (EditText) ViewBindings.findChildViewById(rootView, id);
        // Worked case: if lottie_loading is missing, evaluation stops with id equal to
        // R.id.lottie_loading, the remaining twelve lookups are skipped, and the throw below names
        // that view. Each cast also assumes the view under that ID has the declared type, failing
        // with a ClassCastException otherwise.
        if (etPrompt2 == null || (ivBack = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_back))) == null || (ivClose = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_close))) == null || (ivResult = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.iv_result))) == null || (layStatusProcessing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (id = R.id.lay_status_processing))) == null || (layTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, (id = R.id.lay_top))) == null || (lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, (id = R.id.lottie_loading))) == null || (lyEditing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, (id = R.id.ly_editing))) == null || (player = (VideoView) ViewBindings.findChildViewById(rootView, (id = R.id.player))) == null || (rlPic = (RelativeLayout) ViewBindings.findChildViewById(rootView, (id = R.id.rl_pic))) == null || (tvAddTime = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_add_time))) == null || (tvAdvanced = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_advanced))) == null || (tvCoin = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_coin))) == null || (tvLoading = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_loading))) == null || (tvNote = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_note))) == null || (tvNote1 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_note1))) == null || (tvNoteTip = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_note_tip))) == null || (tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_prompt))) == null || (tvResult = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_result))) == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // tv_to_library is checked before v_gray, so if both are absent the error names
        // tv_to_library.
        TextView tvToLibrary = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_to_library);
        if (tvToLibrary != null) {
            View vGray = ViewBindings.findChildViewById(rootView, R.id.v_gray);
            if (vGray != null) {
                // Only reached when all twenty-one lookups succeeded; rootView is cast to
                // ConstraintLayout here.
                return new ActivityAddTimeBinding((ConstraintLayout) rootView, etPrompt2, ivBack, ivClose, ivResult, layStatusProcessing, layTop, lottieLoading, lyEditing, player, rlPic, tvAddTime, tvAdvanced, tvCoin, tvLoading, tvNote, tvNote1, tvNoteTip, tvPrompt, tvResult, tvToLibrary, vGray);
            }
            // Reached when tv_to_library exists but v_gray does not.
            int id2 = R.id.v_gray;
            String missingId2 = rootView.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
        }
        // Reached when tv_to_library is missing; v_gray is never looked up in that case.
        int id3 = R.id.tv_to_library;
        String missingId3 = rootView.getResources().getResourceName(id3);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }
}
