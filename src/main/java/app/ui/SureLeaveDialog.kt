/*
 * Asks the user to confirm leaving. The yes button calls the listener and then closes the dialog.
 * Cancel only closes it.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogSureLeaveBinding

class SureLeaveDialog(context: Context, private val listener: SureLeaveListener) :
    BaseBindingDialog<DialogSureLeaveBinding>(context) {

    override fun getViewBinding(): DialogSureLeaveBinding {
        return DialogSureLeaveBinding.inflate(layoutInflater)
    }

    override fun initView() {

        vb.tvYes.setOnClickListener {
            listener.clickLeave()
            dismiss()
        }
        // Cancel closes the dialog without telling the listener.
        vb.tvCancel.setOnClickListener { dismiss() }
        window?.setWindowAnimations(R.style.AnimationAlphaChange)
        window?.setLayout(
            dimensionPixelOffsetRes(R.dimen.dialog_width),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Because this is a fun interface, callers can pass a lambda.
     */
    fun interface SureLeaveListener {
        fun clickLeave()
    }
}
