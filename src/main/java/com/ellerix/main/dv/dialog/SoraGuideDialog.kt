/*
 * Shows a bottom-anchored, full-width guide that can be neither cancelled nor closed by an outside
 * touch, so a click on tvOk is the only way it dismisses.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.main.databinding.DialogCreateSoraGuideBinding
import app.ui.BaseBindingDialog

class SoraGuideDialog(context: Context) : BaseBindingDialog<DialogCreateSoraGuideBinding>(context) {
    override fun getViewBinding() = DialogCreateSoraGuideBinding.inflate(layoutInflater)

    override fun initView() {
        vb.tvOk.setOnClickListener { dismiss() }

        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
