/*
 * Shows a merge-face guide as a full-width sheet at the bottom of the window that only tvOk can
 * close.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogMergeFaceGuideBinding

class MergeFaceGuideDialog(context: Context) : BaseBindingDialog<DialogMergeFaceGuideBinding>(context) {
    override fun initView() {
        vb.tvOk.setOnClickListener {
            dismiss()
        }
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Both outside taps and back press are blocked, so the guide stays until tvOk is tapped.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun getViewBinding(): DialogMergeFaceGuideBinding {
        return DialogMergeFaceGuideBinding.inflate(layoutInflater)
    }
}
