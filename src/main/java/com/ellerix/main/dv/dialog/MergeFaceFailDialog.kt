/*
 * Reports a failed merge-face result in a fixed-width dialog that back press and outside taps
 * cannot close, so tvGenerate is the only way out.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogMergeFaceFailedBinding

class MergeFaceFailDialog(
    context: Context,
    val clickCB: () -> Unit
) : BaseBindingDialog<DialogMergeFaceFailedBinding>(context) {
    override fun initView(){
        window?.apply {
            val width = context.resources.getDimensionPixelOffset(R.dimen.dialogWidth)
            attributes.width = width
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Closes first and then runs clickCB, so the caller's follow-up starts with the dialog
        // already gone.
        vb.tvGenerate.setOnClickListener {
            dismiss()
            clickCB()
        }
    }

    override fun getViewBinding(): DialogMergeFaceFailedBinding {
        return DialogMergeFaceFailedBinding.inflate(layoutInflater)
    }
}
