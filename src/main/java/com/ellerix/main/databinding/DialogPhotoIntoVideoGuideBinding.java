/*
 * Wraps the dialog_photo_into_video_guide layout so callers get typed references to its VideoView
 * and five TextViews instead of searching the tree themselves. Either inflate overload builds the
 * view tree and hands its root to bind, or bind can be called directly on a tree already inflated
 * from this layout. bind resolves every child before the private constructor runs, so a returned
 * instance never holds a null field. getRoot returns the ConstraintLayout that must sit at the top
 * of the tree.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogPhotoIntoVideoGuideBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final VideoView playerGuide;

	@NonNull
	public final TextView tvGotIt;

	@NonNull
	public final TextView tvNote;

	@NonNull
	public final TextView tvTip1;

	@NonNull
	public final TextView tvTip2;

	@NonNull
	public final TextView tvTip3;

	/**
	 * Private so that bind is the only way to get an instance, which keeps the rule that every
	 * field was found first.
	 */
	private DialogPhotoIntoVideoGuideBinding(@NonNull ConstraintLayout rootView,
			@NonNull VideoView playerGuide, @NonNull TextView tvGotIt, @NonNull TextView tvNote,
			@NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
		this.rootView = rootView;
		this.playerGuide = playerGuide;
		this.tvGotIt = tvGotIt;
		this.tvNote = tvNote;
		this.tvTip1 = tvTip1;
		this.tvTip2 = tvTip2;
		this.tvTip3 = tvTip3;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPhotoIntoVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container and is
		// attached nowhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPhotoIntoVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false even when attachToParent is true: the parent only supplies layout
		// params, and the addView below does the attaching. With attachToParent true, parent must
		// be non-null or addView throws NullPointerException.
		View root = inflater.inflate(R.layout.dialog_photo_into_video_guide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPhotoIntoVideoGuideBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// id keeps the ID of the lookup being tried, so if tv_tip2 and tv_tip3 were both absent,
		// the error would name only tv_tip2.
		missingId: {
			id = R.id.player_guide;
			VideoView playerGuide = ViewBindings.findChildViewById(rootView, id);
			if (playerGuide == null) {
				break missingId;
			}

			id = R.id.tv_got_it;
			TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
			if (tvGotIt == null) {
				break missingId;
			}

			id = R.id.tv_note;
			TextView tvNote = ViewBindings.findChildViewById(rootView, id);
			if (tvNote == null) {
				break missingId;
			}

			id = R.id.tv_tip1;
			TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
			if (tvTip1 == null) {
				break missingId;
			}

			id = R.id.tv_tip2;
			TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
			if (tvTip2 == null) {
				break missingId;
			}

			id = R.id.tv_tip3;
			TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
			if (tvTip3 == null) {
				break missingId;
			}

			// The cast requires the tree's root to be a ConstraintLayout; any other root class
			// throws ClassCastException even after every child was found.
			return new DialogPhotoIntoVideoGuideBinding((ConstraintLayout) rootView, playerGuide,
					tvGotIt, tvNote, tvTip1, tvTip2, tvTip3);
		}
		// Only reached through a break, and getResourceName turns that numeric ID into a readable
		// name of the form package:id/entry for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
