/*
 * Shows a full-screen permission request whose confirm button calls the PermissionAccept callback;
 * the dialog is not dismissed here, so the callback decides what happens next.
 */
package com.ellerix.main.view

import app.ui.BaseBindingDialog as CPBaseDialog
import android.content.Context
import android.view.WindowManager
import com.ellerix.main.databinding.DialogRequestPermissionBinding

class RequestPermissionDialog(context: Context) :
    CPBaseDialog<DialogRequestPermissionBinding>(context) {
    /**
     * If unset, confirm taps are ignored and the dialog stays up.
     */
    var click: PermissionAccept? = null

    override fun getViewBinding(): DialogRequestPermissionBinding {
        return DialogRequestPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        applyWindowSetting(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        vb.tvConfirm.setOnClickListener {
            click?.permissionAccept()
        }
    }

    interface PermissionAccept {
        fun permissionAccept()
    }
}
