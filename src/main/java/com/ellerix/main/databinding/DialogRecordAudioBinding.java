/*
 * Binds the dialog_record_audio layout under a root ConstraintLayout: four ImageViews, a
 * LottieAnimationView, a LinearLayout and three TextViews. Either inflate overload builds the tree
 * and calls bind. bind resolves the nine children in a fixed order and constructs the binding only
 * if all are found; otherwise it throws, naming the first missing ID. The fields are public and
 * final, so callers read the views straight from the binding after it is created.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.ellerix.main.R;

public final class DialogRecordAudioBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final ImageView ivPlay;

	@NonNull
	public final ImageView ivRecord;

	@NonNull
	public final ImageView ivTop;

	/**
	 * Typed as the Lottie library's animation view, so the view with ID lav_audio in the layout
	 * must be that class or a subclass.
	 */
	@NonNull
	public final LottieAnimationView lavAudio;

	@NonNull
	public final LinearLayout lyConfirm;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvDuration;

	@NonNull
	public final TextView tvOk;

	/**
	 * Parameter order matches the lookup order in bind. Several parameters share a type, so a
	 * swapped argument would compile and bind the wrong view.
	 */
	private DialogRecordAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
			@NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull ImageView ivTop,
			@NonNull LottieAnimationView lavAudio, @NonNull LinearLayout lyConfirm,
			@NonNull TextView tvCancel, @NonNull TextView tvDuration, @NonNull TextView tvOk) {
		this.rootView = rootView;
		this.ivClose = ivClose;
		this.ivPlay = ivPlay;
		this.ivRecord = ivRecord;
		this.ivTop = ivTop;
		this.lavAudio = lavAudio;
		this.lyConfirm = lyConfirm;
		this.tvCancel = tvCancel;
		this.tvDuration = tvDuration;
		this.tvOk = tvOk;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates detached, using parent only for layout params. With attachToParent true, parent
		// must be non-null or addView throws.
		View root = inflater.inflate(R.layout.dialog_record_audio, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogRecordAudioBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// Lookups run iv_close, iv_play, iv_record, iv_top, lav_audio, ly_confirm, tv_cancel,
		// tv_duration, tv_ok. If lav_audio and tv_ok were both missing, the error would name
		// lav_audio.
		missingId: {
			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.iv_play;
			ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
			if (ivPlay == null) {
				break missingId;
			}

			id = R.id.iv_record;
			ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
			if (ivRecord == null) {
				break missingId;
			}

			id = R.id.iv_top;
			ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
			if (ivTop == null) {
				break missingId;
			}

			id = R.id.lav_audio;
			// findChildViewById is generic, so the result is cast on assignment. A view of another
			// class under this ID throws ClassCastException instead of being reported as missing.
			LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
			if (lavAudio == null) {
				break missingId;
			}

			id = R.id.ly_confirm;
			LinearLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
			if (lyConfirm == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvCancel == null) {
				break missingId;
			}

			id = R.id.tv_duration;
			TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
			if (tvDuration == null) {
				break missingId;
			}

			id = R.id.tv_ok;
			TextView tvOk = ViewBindings.findChildViewById(rootView, id);
			if (tvOk == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout or this cast throws ClassCastException.
			return new DialogRecordAudioBinding((ConstraintLayout) rootView, ivClose, ivPlay,
					ivRecord, ivTop, lavAudio, lyConfirm, tvCancel, tvDuration, tvOk);
		}
		// getResourceName turns the failed ID into a readable name such as package:id/tv_duration
		// for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
