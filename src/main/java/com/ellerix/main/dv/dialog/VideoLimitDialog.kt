/*
 * Shows a limit notice that ignores back presses and outside touches and closes only through tvOk,
 * sized the same way as UpgradedFunctionDialog.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.WindowManager
import com.ellerix.main.databinding.DialogVideoLimitBinding
import com.ellerix.main.R
import app.ui.BaseBindingDialog

class VideoLimitDialog(context: Context) : BaseBindingDialog<DialogVideoLimitBinding>(context) {
    override fun getViewBinding() = DialogVideoLimitBinding.inflate(layoutInflater)

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            val window = this
            // getDimensionPixelOffset truncates the dimension to whole pixels for the width, and
            // WRAP_CONTENT lets the content set the height.
            window.attributes.width = window.context.resources.getDimensionPixelOffset(R.dimen.dialogWidthRes)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        vb.tvOk.setOnClickListener {
            dismiss()
        }
    }
}
