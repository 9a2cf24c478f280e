/*
 * Binds the dialog_prompt_add layout: two EditText inputs for a title and prompt content, one
 * ImageView and six TextViews. Both inflate overloads end in bind, which must find all nine
 * children by ID before the private constructor stores them. A binding therefore has every field
 * set or is never created. getRoot returns the top ConstraintLayout. The fields are public and
 * final, so callers read the views straight from the binding.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

public final class DialogPromptAddBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final EditText etPromptContent;

	@NonNull
	public final EditText etTitle;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final TextView tvContentLimit;

	@NonNull
	public final TextView tvPromptWordContent;

	@NonNull
	public final TextView tvSave;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTitleLimit;

	@NonNull
	public final TextView tvTitleTop;

	/**
	 * Parameter order matches the lookup order in bind. Most parameters are TextViews, so swapping
	 * two arguments would still compile and would quietly bind the wrong views.
	 */
	private DialogPromptAddBinding(@NonNull ConstraintLayout rootView,
			@NonNull EditText etPromptContent, @NonNull EditText etTitle, @NonNull ImageView ivClose,
			@NonNull TextView tvContentLimit, @NonNull TextView tvPromptWordContent,
			@NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTitleLimit,
			@NonNull TextView tvTitleTop) {
		this.rootView = rootView;
		this.etPromptContent = etPromptContent;
		this.etTitle = etTitle;
		this.ivClose = ivClose;
		this.tvContentLimit = tvContentLimit;
		this.tvPromptWordContent = tvPromptWordContent;
		this.tvSave = tvSave;
		this.tvTitle = tvTitle;
		this.tvTitleLimit = tvTitleLimit;
		this.tvTitleTop = tvTitleTop;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPromptAddBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent, so no container layout params are applied to the root.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPromptAddBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates without attaching, then attaches by hand only when asked. attachToParent true
		// with a null parent fails at addView with NullPointerException.
		View root = inflater.inflate(R.layout.dialog_prompt_add, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPromptAddBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out to the error below.
		int id;
		// Lookups run et_prompt_content, et_title, iv_close, then the six TextViews. id is
		// overwritten before each one, so at a break it names the first absent view in that order.
		missingId: {
			id = R.id.et_prompt_content;
			EditText etPromptContent = ViewBindings.findChildViewById(rootView, id);
			if (etPromptContent == null) {
				break missingId;
			}

			id = R.id.et_title;
			EditText etTitle = ViewBindings.findChildViewById(rootView, id);
			if (etTitle == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.tv_content_limit;
			TextView tvContentLimit = ViewBindings.findChildViewById(rootView, id);
			if (tvContentLimit == null) {
				break missingId;
			}

			id = R.id.tv_prompt_word_content;
			TextView tvPromptWordContent = ViewBindings.findChildViewById(rootView, id);
			if (tvPromptWordContent == null) {
				break missingId;
			}

			id = R.id.tv_save;
			TextView tvSave = ViewBindings.findChildViewById(rootView, id);
			if (tvSave == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_title_limit;
			TextView tvTitleLimit = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleLimit == null) {
				break missingId;
			}

			id = R.id.tv_title_top;
			TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
			if (tvTitleTop == null) {
				break missingId;
			}

			// rootView must be a ConstraintLayout or this cast throws ClassCastException.
			return new DialogPromptAddBinding((ConstraintLayout) rootView, etPromptContent, etTitle,
					ivClose, tvContentLimit, tvPromptWordContent, tvSave, tvTitle, tvTitleLimit,
					tvTitleTop);
		}
		// For example, if only tv_save is missing, the block breaks with id set to R.id.tv_save,
		// and the message ends with a name like package:id/tv_save.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
