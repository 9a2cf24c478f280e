/*
 * Shows a guide anchored to the bottom of the window and closed by tvOk; no cancel flags are set
 * here, so cancelling follows whatever the dialog already has.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import com.ellerix.main.databinding.DialogUploadVideoGuideBinding
import app.ui.BaseBindingDialog

class UploadVideoGuideDialog(context: Context) : BaseBindingDialog<DialogUploadVideoGuideBinding>(context) {
    override fun getViewBinding() = DialogUploadVideoGuideBinding.inflate(layoutInflater)

    override fun initView() {
        window?.setGravity(Gravity.BOTTOM)
        vb.tvOk.setOnClickListener { dismiss() }
    }
}
