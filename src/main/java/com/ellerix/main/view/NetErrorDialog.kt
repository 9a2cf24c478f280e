/*
 * Shows a network error dialog sized from the dp_300 resource whose reload button forwards to an
 * optional Click callback set by the caller.
 */
package com.ellerix.main.view

import app.ui.BaseBindingDialog as CPBaseDialog
import android.content.Context
import android.view.WindowManager
import com.ellerix.main.databinding.DialogNetErrorBinding

class NetErrorDialog(context: Context) :
    CPBaseDialog<DialogNetErrorBinding>(context) {
    /**
     * Left null, reload taps do nothing, and the dialog stays open because the listener never
     * dismisses it.
     */
    var click: Click? = null

    override fun getViewBinding(): DialogNetErrorBinding {
        return DialogNetErrorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window?.setLayout(
            dimensionPixelOffsetRes(com.ellerix.main.R.dimen.dp_300),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        vb.tvReload.setOnClickListener {
            click?.reloadClick()
        }
    }

    interface Click {
        fun reloadClick()
    }
}
