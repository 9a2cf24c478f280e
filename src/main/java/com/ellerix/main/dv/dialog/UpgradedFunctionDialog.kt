/*
 * Shows a notice that cannot be cancelled by back presses or outside touches and closes only
 * through a click on tvOk.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.WindowManager
import com.ellerix.main.databinding.DialogFunctionUpgradeBinding
import com.ellerix.main.R
import app.ui.BaseBindingDialog

class UpgradedFunctionDialog(context: Context) : BaseBindingDialog<DialogFunctionUpgradeBinding>(context) {
    override fun getViewBinding() = DialogFunctionUpgradeBinding.inflate(layoutInflater)

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        vb.tvOk.setOnClickListener {
            dismiss()
        }
        window?.apply {
            val window = this
            // Width comes from the dialogWidthRes dimension in whole pixels, while height wraps
            // the content, so the inflated layout decides how tall the dialog is.
            window.attributes.width = window.context.resources.getDimensionPixelOffset(R.dimen.dialogWidthRes)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
