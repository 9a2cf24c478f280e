/*
 * Binds the dialog_purchase_unavailable layout to an ImageView, a nested ConstraintLayout and two
 * TextViews. inflate builds the tree without attaching, optionally adds it to the parent, then
 * hands the root to bind. bind resolves every child by ID before constructing, so a binding either
 * has all four fields set or is never created.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogPurchaseUnavailableBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivLimit;

	/**
	 * A child container found by ID, separate from the root that getRoot returns. Both are
	 * ConstraintLayouts, so the two can be confused without a type error.
	 */
	@NonNull
	public final ConstraintLayout lySub;

	@NonNull
	public final TextView tvOk;

	@NonNull
	public final TextView tvTitle;

	private DialogPurchaseUnavailableBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView ivLimit, @NonNull ConstraintLayout lySub, @NonNull TextView tvOk,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivLimit = ivLimit;
		this.lySub = lySub;
		this.tvOk = tvOk;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPurchaseUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPurchaseUnavailableBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Layout params come from parent whenever it is given, even when attachToParent is false.
		View root = inflater.inflate(R.layout.dialog_purchase_unavailable, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPurchaseUnavailableBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// Only these four IDs are checked; a view without one of them, inside ly_sub or elsewhere,
		// gets no field.
		missingId: {
			id = R.id.iv_limit;
			ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
			if (ivLimit == null) {
				break missingId;
			}

			id = R.id.ly_sub;
			ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
			if (lySub == null) {
				break missingId;
			}

			id = R.id.tv_ok;
			TextView tvOk = ViewBindings.findChildViewById(rootView, id);
			if (tvOk == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout, and a root of another class throws
			// ClassCastException.
			return new DialogPurchaseUnavailableBinding((ConstraintLayout) rootView, ivLimit, lySub,
					tvOk, tvTitle);
		}
		// Names the first failed ID in lookup order, for example package:id/tv_ok when iv_limit
		// and ly_sub were found but tv_ok was not.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
