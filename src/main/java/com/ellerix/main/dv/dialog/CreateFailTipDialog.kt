/*
 * Shows a failure message as the title of a dialog with an OK button that dismisses it.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogCreateFailTipBinding

class CreateFailTipDialog(context: Context) : BaseBindingDialog<DialogCreateFailTipBinding>(context) {

    /**
     * initView reads this, so it must be assigned before initView runs; showTip assigns it and
     * then calls show.
     */
    private lateinit var tip:String

    override fun getViewBinding(): DialogCreateFailTipBinding {
        return DialogCreateFailTipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        vb.tvTitle.text = tip

        vb.tvOk.setOnClickListener {
            dismiss()
        }
    }

    fun showTip(tip: String) {
        this.tip = tip
        show()
    }
}
