/*
 * Shows a full-screen dialog asking for write permission, with open and cancel buttons whose
 * actions the caller supplies. initView configures the window so it cannot be dismissed casually,
 * and setClickCallback attaches the caller's listeners and returns the same dialog.
 */
package com.ellerix.main.view

import app.ui.BaseBindingDialog as CPBaseDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogRequestWritePermissionBinding

class PermissionDialog(context: Context) :
    CPBaseDialog<DialogRequestWritePermissionBinding>(context) {
    override fun getViewBinding(): DialogRequestWritePermissionBinding {
        return DialogRequestWritePermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Back presses and taps outside do nothing, so the user has to respond through the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.run {
            val dialogWindow: Window? = window
            dialogWindow?.let {
                // Extra full-width view of dp_200 height added to the window content
                val vInset =
                    View(context).apply { fitsSystemWindows = false }
                dialogWindow.addContentView(
                    vInset,
                    ViewGroup.LayoutParams(MATCH_PARENT, dimensionPixelOffsetRes(R.dimen.dp_200))
                )
            }
            setGravity(Gravity.CENTER)
            // With both dimensions set to match the parent, the window spans the whole screen.
            attributes.height = MATCH_PARENT
            attributes.width = MATCH_PARENT
        }
    }

    /**
     * Returns this dialog so a call such as show() can follow directly.
     */
    fun setClickCallback(open: View.OnClickListener, cancel: View.OnClickListener):PermissionDialog {
        vb.btnOpen.setOnClickListener(open)
        vb.btnCancel.setOnClickListener(cancel)
        return this
    }
}
