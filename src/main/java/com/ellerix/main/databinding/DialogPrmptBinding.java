/*
 * Gives typed access to the two EditText fields, etTitle and etContent, of the dialog_prmpt
 * layout. Both inflate overloads end in bind. bind builds an instance only when both fields are
 * found and the root is a ConstraintLayout.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogPrmptBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final EditText etContent;

	@NonNull
	public final EditText etTitle;

	/**
	 * Called only from bind, with both views already checked non-null.
	 */
	private DialogPrmptBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
			@NonNull EditText etTitle) {
		this.rootView = rootView;
		this.etContent = etContent;
		this.etTitle = etTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPrmptBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPrmptBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent may be null when attachToParent is false; when attachToParent is true it must be
		// non-null.
		View root = inflater.inflate(R.layout.dialog_prmpt, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPrmptBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// The block exits at the first failed lookup, so a missing et_content is reported even
		// when et_title is missing too.
		missingId: {
			id = R.id.et_content;
			EditText etContent = ViewBindings.findChildViewById(rootView, id);
			if (etContent == null) {
				break missingId;
			}

			id = R.id.et_title;
			EditText etTitle = ViewBindings.findChildViewById(rootView, id);
			if (etTitle == null) {
				break missingId;
			}

			return new DialogPrmptBinding((ConstraintLayout) rootView, etContent, etTitle);
		}
		// id still holds the ID whose lookup returned null, and its resource name goes into the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
