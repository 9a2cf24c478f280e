/*
 * Shows a message dialog sized from the dp_300 resource; the caller fills its title, value text
 * and button label through setters, and the confirm button only dismisses it.
 */
package com.ellerix.main.view

import app.ui.BaseBindingDialog as CPBaseDialog
import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.ellerix.main.databinding.DialogNormalBinding

class NormalDialog(private val mContext: Activity) : CPBaseDialog<DialogNormalBinding>(mContext) {

    override fun getViewBinding(): DialogNormalBinding {
        return DialogNormalBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window?.setLayout(
            dimensionPixelOffsetRes(com.ellerix.main.R.dimen.dp_300),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        vb.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    fun setTitle(str: String) {
        vb.tvTitle.text = str
    }

    fun setButtonText(str: String) {
        vb.tvConfirm.text = str
    }

    fun setValue(str: String) {
        vb.tvValue.text = str
    }

    /**
     * Only makes the title visible and nothing here hides it again, so its starting visibility
     * comes from the layout.
     */
    fun setTitleVisible() {
        vb.tvTitle.visibility = View.VISIBLE
    }
}
