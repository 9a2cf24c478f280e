/*
 * Shows a notice that ignores back presses and outside touches and closes only when tvYes is
 * clicked.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import com.ellerix.main.databinding.DialogText2videoOverwriteBinding
import app.ui.BaseBindingDialog

class Text2VideoOverWriteDialog(context: Activity) : BaseBindingDialog<DialogText2videoOverwriteBinding>(context) {
    companion object {
        private const val TAG = "DiscordDialog"
    }

    /**
     * Keeps the Activity passed to the constructor as a public property.
     */
    val activity = context
    override fun getViewBinding() = DialogText2videoOverwriteBinding.inflate(layoutInflater)

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        vb.tvYes.setOnClickListener {
            dismiss()
        }
    }
}
