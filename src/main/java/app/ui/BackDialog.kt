/*
 * Confirmation dialog with confirm and cancel buttons; each button calls its listener method and
 * then dismisses the dialog.
 */
package app.ui

import android.content.Context
import android.view.WindowManager
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogBackBinding

class BackDialog(context: Context, private val listener: ConfirmCancelListener) :
    BaseBindingDialog<DialogBackBinding>(context) {

    override fun getViewBinding(): DialogBackBinding {
        return DialogBackBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The dialog cannot be dismissed by the back key or an outside touch, so the two buttons
        // are the user's only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The width comes from the dialog_width dimension, and the height fits the content.
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialog_width), WindowManager.LayoutParams.WRAP_CONTENT)
        vb.btnConfirm.setOnClickListener {
            listener.confirm()
            dismiss()
        }
        vb.btnCancel.setOnClickListener {
            listener.cancel()
            dismiss()
        }

    }


    interface ConfirmCancelListener {
        fun confirm()
        fun cancel()
    }

}
