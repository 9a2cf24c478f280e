/*
 * Binds the dialog_privacy_policy layout, whose top view is a FrameLayout, to four typed TextView
 * fields: btnDisagree, btnOk, a description and a title. inflate builds the tree and passes it to
 * bind. bind finds each child by ID and only then constructs the binding, so either every field is
 * set or no instance exists.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView btnDisagree;

	@NonNull
	public final TextView btnOk;

	@NonNull
	public final TextView tvPpDialogDesc;

	@NonNull
	public final TextView tvPpDialogTitle;

	/**
	 * Reached only from bind, after all four views have been found.
	 */
	private DialogPrivacyPolicyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDisagree,
			@NonNull TextView btnOk, @NonNull TextView tvPpDialogDesc,
			@NonNull TextView tvPpDialogTitle) {
		this.rootView = rootView;
		this.btnDisagree = btnDisagree;
		this.btnOk = btnOk;
		this.tvPpDialogDesc = tvPpDialogDesc;
		this.tvPpDialogTitle = tvPpDialogTitle;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the three-argument form with a null parent and no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater build layout params from it
		// without adding the view. If attachToParent is true and parent is null, addView throws.
		View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// The check order decides which ID the error names: btn_disagree is tried first and
		// tv_pp_dialog_title last.
		missingId: {
			id = R.id.btn_disagree;
			TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
			if (btnDisagree == null) {
				break missingId;
			}

			id = R.id.btn_ok;
			TextView btnOk = ViewBindings.findChildViewById(rootView, id);
			if (btnOk == null) {
				break missingId;
			}

			id = R.id.tv_pp_dialog_desc;
			TextView tvPpDialogDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvPpDialogDesc == null) {
				break missingId;
			}

			id = R.id.tv_pp_dialog_title;
			TextView tvPpDialogTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPpDialogTitle == null) {
				break missingId;
			}

			// Throws ClassCastException if rootView is not a FrameLayout, for example when bind is
			// given the root of a different layout whose child IDs happen to match.
			return new DialogPrivacyPolicyBinding((FrameLayout) rootView, btnDisagree, btnOk, tvPpDialogDesc, tvPpDialogTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
