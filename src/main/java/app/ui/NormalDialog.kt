/*
 * A fixed-width notice dialog with an optional title, a message and a confirm button that only
 * closes it. reset and showTitle let one instance be reused for different notices.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ellerix.main.databinding.DialogNormalBinding
import com.ellerix.main.R

class NormalDialog(private val mContext: Activity) :
    BaseBindingDialog<DialogNormalBinding>(mContext) {

    override fun getViewBinding(): DialogNormalBinding {
        return DialogNormalBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Confirm reports nothing back to the caller; callers see only the dismissal.
        vb.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The title stays hidden until this is called, and reset hides it again.
     */
    fun showTitle() {
        vb.tvTitle.visibility = View.VISIBLE
    }

    /** Back to the plain notice before the dialog is reused: no title, no message. */
    fun reset() {
        vb.tvTitle.visibility = View.GONE
        vb.tvValue.text = ""
    }

    fun setValueText(str: String) {
        vb.tvValue.setText(str)
    }

    fun setConfirmText(str: String) {
        vb.tvConfirm.setText(str)
    }
}
