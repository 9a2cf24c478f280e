/*
 * Asks for confirmation in a fixed-width dialog that ignores back presses and outside taps. Cancel
 * only dismisses it, while next runs the caller's cb and then dismisses.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.WindowManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogDeleteTipBinding

class DeleteTipDialog(context: Context, val cb: () -> Unit): BaseBindingDialog<DialogDeleteTipBinding>(context) {
    override fun getViewBinding(): DialogDeleteTipBinding {
        return DialogDeleteTipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let {
            it.attributes?.width = context.resources.getDimensionPixelOffset(R.dimen.dialog_w_260)
            it.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        vb.tvCancel.setOnClickListener { dismiss() }
        vb.tvNext.setOnClickListener {
            // cb runs while the dialog is still showing; if cb throws, dismiss is never reached
            // and the dialog stays open.
            cb.invoke()
            dismiss()
        }
    }
}
