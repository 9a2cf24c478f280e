/*
 * Blocks the app with a dialog that can be neither cancelled nor dismissed by touch; its ok button
 * ends the whole process.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogForbiddenBinding
import kotlin.system.exitProcess

class ForbidDialog(context: Context): BaseBindingDialog<DialogForbiddenBinding>(context) {
    override fun getViewBinding(): DialogForbiddenBinding {
        return DialogForbiddenBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Closing the dialog terminates the app
        vb.tvOk.setOnClickListener {
            android.os.Process.killProcess(android.os.Process.myPid())
            // killProcess normally ends the process at once; exitProcess(0) still ends it if
            // execution reaches this line.
            exitProcess(0)
        }

    }
}
