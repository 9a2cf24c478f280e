/*
 * A non-cancelable error dialog with a fixed width from a dimension resource. Callers pass the
 * message through setTipAndShow, and the OK button closes it.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.view.WindowManager
import com.ellerix.main.databinding.DialogVideoOpenFailedBinding
import com.ellerix.main.R
import app.ui.BaseBindingDialog

class LipSyncFailedDialog(val activity: Activity) : BaseBindingDialog<DialogVideoOpenFailedBinding>(activity) {

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.run {
            attributes.width = context.resources.getDimensionPixelOffset(R.dimen.dialogWidthFailed)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        vb.tvOk.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets the title before showing, so the same instance can be reused with different messages.
     */
    fun setTipAndShow(tip: String) {
        vb.tvTitle.text = tip
        show()
    }

    override fun getViewBinding(): DialogVideoOpenFailedBinding {
        return DialogVideoOpenFailedBinding.inflate(layoutInflater)
    }
}
