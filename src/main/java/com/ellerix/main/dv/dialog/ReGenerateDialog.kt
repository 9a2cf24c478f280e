/*
 * Asks the user to confirm: the yes button calls the listener's clickLeave and then closes, while
 * cancel closes without notifying the listener.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.ViewGroup
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogRegenerateBinding

class ReGenerateDialog(context: Context, private val listener: ClickListener) :
    BaseBindingDialog<DialogRegenerateBinding>(context) {

    override fun getViewBinding(): DialogRegenerateBinding =
        DialogRegenerateBinding.inflate(layoutInflater)

    override fun initView() {
        vb.tvYes.setOnClickListener {
            listener.clickLeave()
            dismiss()
        }
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        window?.setWindowAnimations(R.style.dialogAnimation)
        // The width comes from a dimension resource, and the height wraps the content.
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.regenerateWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The caller implements this single callback to react when the user confirms.
     */
    interface ClickListener {
        fun clickLeave()
    }
}
