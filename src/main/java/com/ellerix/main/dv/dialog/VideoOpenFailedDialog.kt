/*
 * Shows a message dialog that cannot be cancelled by a back press or an outside touch, so the only
 * way out is the OK button. The caller sets the text with setTipAndShow, and OK dismisses the
 * dialog and then runs the optional callback.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.view.WindowManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogVideoOpenFailedBinding

class VideoOpenFailedDialog(
    val activity: Activity,
    val cb: (() -> Unit)? = null
) : BaseBindingDialog<DialogVideoOpenFailedBinding>(activity) {
    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            attributes.width = context.resources.getDimensionPixelOffset(R.dimen.dialogWidth)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The dialog is dismissed before the callback runs, so the callback may safely open
        // another dialog or finish the activity.
        vb.tvOk.setOnClickListener {
            dismiss()
            cb?.invoke()
        }

    }

    fun setTipAndShow( tip: String) {
        vb.tvTitle.text = tip
        show()
    }

    override fun getViewBinding(): DialogVideoOpenFailedBinding =
        DialogVideoOpenFailedBinding.inflate(layoutInflater)
}
