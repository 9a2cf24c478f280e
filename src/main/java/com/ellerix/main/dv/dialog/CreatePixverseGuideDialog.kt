/*
 * A bottom-anchored, full-width guide dialog with no dynamic content. Outside touches and cancel
 * are disabled, so it dismisses only when tvOk is tapped.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.main.databinding.DialogCreatePixverseGuideBinding
import app.ui.BaseBindingDialog

class CreatePixverseGuideDialog(context: Context): BaseBindingDialog<DialogCreatePixverseGuideBinding>(context) {

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The width is set through the window attributes so the bottom sheet spans the screen
            // edge to edge.
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        vb.tvOk.setOnClickListener {
            dismiss()
        }

    }

    override fun getViewBinding() = DialogCreatePixverseGuideBinding.inflate(layoutInflater)

}
