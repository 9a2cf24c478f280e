/*
 * Shows the given tip text in a simple dialog that, unlike most dialogs here, closes on an outside
 * tap.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogEarlyTipBinding

class EarlyTipDialog( context: Context, val tip: String): BaseBindingDialog<DialogEarlyTipBinding>(context) {
    override fun getViewBinding(): DialogEarlyTipBinding {
        return DialogEarlyTipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        vb.tip.text = tip
        setCanceledOnTouchOutside(true)
    }
}
