/*
 * A confirmation dialog that tells a Listener which of its two buttons was tapped and then
 * dismisses itself. initView fixes the window width to the dialogWidth dimension, wraps the height
 * and sets the window animation style.
 */
package app.ui

import android.content.Context
import android.view.WindowManager
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogLogOutBinding

class LogOutDialog(context: Context, private val listener: Listener) : BaseBindingDialog<DialogLogOutBinding>(context) {
    override fun initView() {
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialogWidth), WindowManager.LayoutParams.WRAP_CONTENT)
        vb.btnConfirm.setOnClickListener {
            listener.clickConfirm()
            dismiss()
        }
        vb.btnCancel.setOnClickListener {
            listener.clickCancel()
            dismiss()
        }
        window?.setWindowAnimations(R.style.windowAnimations)
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialogWidth), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewBinding(): DialogLogOutBinding =
        DialogLogOutBinding.inflate(layoutInflater)

    /**
     * Each button tap calls exactly one of these methods before the dialog closes.
     */
    interface Listener {
        fun clickConfirm()
        fun clickCancel()
    }
}
