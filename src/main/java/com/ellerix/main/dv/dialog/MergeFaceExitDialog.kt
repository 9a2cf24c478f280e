/*
 * Confirms leaving the merge-face flow in a fixed-width dialog. The tip text depends on which show
 * method the caller uses: not saved or still processing. Confirming runs clickCB and then closes;
 * cancelling only closes.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogMergeFaceExitBinding

class MergeFaceExitDialog(
    context: Context,
    val clickCB: () -> Unit
) : BaseBindingDialog<DialogMergeFaceExitBinding>(context) {
    override fun initView() {
        window?.apply {
            val width = context.resources.getDimensionPixelOffset(R.dimen.dialogWidth)
            attributes.width = width
        }

        // clickCB runs before dismiss, so the caller acts while the dialog is still showing.
        vb.tvYes.setOnClickListener {
            clickCB()
            dismiss()
        }

        vb.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun showNotSaveExit() {
        vb.tvTip.text = vb.tvTip.resources.getString(R.string.notSaveExitTip)
        show()
    }

    fun showProcessingExit() {
        vb.tvTip.text = vb.tvTip.resources.getString(R.string.processingExitTip)
        show()
    }

    override fun getViewBinding(): DialogMergeFaceExitBinding {
        return DialogMergeFaceExitBinding.inflate(layoutInflater)
    }
}
