/*
 * Gives typed references to the dialog_r18_report layout: an EditText for input plus three
 * TextViews held in btnStart, layTitle and tvContent. The inflate overloads build the view tree
 * and finish in bind. bind checks each of the four IDs before building the binding around the root
 * ConstraintLayout.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogR18ReportBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView btnStart;

	@NonNull
	public final EditText etInput;

	/**
	 * The view with ID lay_title must be a TextView or a subclass; otherwise the assignment in
	 * bind throws ClassCastException.
	 */
	@NonNull
	public final TextView layTitle;

	@NonNull
	public final TextView tvContent;

	private DialogR18ReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
			@NonNull EditText etInput, @NonNull TextView layTitle, @NonNull TextView tvContent) {
		this.rootView = rootView;
		this.btnStart = btnStart;
		this.etInput = etInput;
		this.layTitle = layTitle;
		this.tvContent = tvContent;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogR18ReportBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is inflated on its own and attached nowhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogR18ReportBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToParent true, parent must be non-null, because addView is called on it.
		View root = inflater.inflate(R.layout.dialog_r18_report, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogR18ReportBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// Lookups run btn_start, et_input, lay_title, tv_content. If et_input and tv_content were
		// both missing, only et_input would be reported.
		missingId: {
			id = R.id.btn_start;
			TextView btnStart = ViewBindings.findChildViewById(rootView, id);
			if (btnStart == null) {
				break missingId;
			}

			id = R.id.et_input;
			EditText etInput = ViewBindings.findChildViewById(rootView, id);
			if (etInput == null) {
				break missingId;
			}

			id = R.id.lay_title;
			TextView layTitle = ViewBindings.findChildViewById(rootView, id);
			if (layTitle == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			// Requires the root view to be a ConstraintLayout; any other class throws
			// ClassCastException here.
			return new DialogR18ReportBinding((ConstraintLayout) rootView, btnStart, etInput,
					layTitle, tvContent);
		}
		// Reached only by a break, so id is the ID whose lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
