/*
 * Binds the dialog_regenerate layout: a ConstraintLayout root holding three TextViews, tvCancel,
 * tvText and tvYes. inflate produces the tree, and bind checks that all three IDs resolve before
 * building the binding, so callers never receive a partly filled instance.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogRegenerateBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvText;

	@NonNull
	public final TextView tvYes;

	/**
	 * Private, so every instance comes from bind with three found views.
	 */
	private DialogRegenerateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
			@NonNull TextView tvText, @NonNull TextView tvYes) {
		this.rootView = rootView;
		this.tvCancel = tvCancel;
		this.tvText = tvText;
		this.tvYes = tvYes;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
		// Equivalent to inflating with a null parent and attachToParent false.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogRegenerateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params during inflation. The explicit addView attaches
		// the root, and it needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_regenerate, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogRegenerateBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// Lookups run tv_cancel, tv_text, tv_yes, and the block exits at the first one that
		// returns null.
		missingId: {
			id = R.id.tv_cancel;
			TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvCancel == null) {
				break missingId;
			}

			id = R.id.tv_text;
			TextView tvText = ViewBindings.findChildViewById(rootView, id);
			if (tvText == null) {
				break missingId;
			}

			id = R.id.tv_yes;
			TextView tvYes = ViewBindings.findChildViewById(rootView, id);
			if (tvYes == null) {
				break missingId;
			}

			// Casting requires the root to be a ConstraintLayout; another root class throws
			// ClassCastException.
			return new DialogRegenerateBinding((ConstraintLayout) rootView, tvCancel, tvText, tvYes);
		}
		// For example, if only tv_yes is absent, id is R.id.tv_yes, and the NullPointerException
		// message ends with a name like package:id/tv_yes.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
