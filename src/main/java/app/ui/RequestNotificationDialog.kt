/*
 * Shows a dialog that cannot be cancelled, offering a confirm and a cancel button. Either button
 * reports to the listener and then closes the dialog. A non-empty tipString replaces the
 * description text.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogRequestNotificationBinding

class RequestNotificationDialog(context: Context, private val listener: RequestNotificationListener, private val tipString:String = "") : BaseBindingDialog<DialogRequestNotificationBinding>(context) {

    override fun getViewBinding(): DialogRequestNotificationBinding {
        return DialogRequestNotificationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // An empty tipString keeps the description text from the layout.
        if (tipString.isNotEmpty())
            vb.tvDesc.text = tipString
        window?.let {
            // The width comes from a dimension resource and the height wraps the content.
            it.attributes.width = dimensionPixelOffsetRes(R.dimen.notification_dialog_width)
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Neither an outside tap nor the back key closes the dialog, so one of the two buttons
        // must close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        vb.btnConfirm.setOnClickListener {
            // The listener hears the choice before the dialog is dismissed.
            listener.clickConfirm()
            dismiss()
        }
        vb.btnCancel.setOnClickListener {
            listener.clickCancel()
            dismiss()
        }

        window?.setWindowAnimations(R.style.AnimationAlphaChange)
    }

    interface RequestNotificationListener {
        fun clickConfirm()
        fun clickCancel()
    }
}
