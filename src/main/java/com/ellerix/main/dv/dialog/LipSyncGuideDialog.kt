/*
 * A guide dialog anchored to the bottom of the screen at full width. It ignores back presses and
 * outside taps, so the OK button is the way to close it.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.main.databinding.DialogLipSyncGuideBinding
import app.ui.BaseBindingDialog

class LipSyncGuideDialog(context: Context) : BaseBindingDialog<DialogLipSyncGuideBinding>(context) {

    override fun initView() {
        vb.tvOk.setOnClickListener {
            dismiss()
        }
        window?.run {
            // Gravity and width are set on the window attributes so the dialog spans the screen
            // bottom.
            setGravity(Gravity.BOTTOM)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun getViewBinding(): DialogLipSyncGuideBinding {
        return DialogLipSyncGuideBinding.inflate(layoutInflater)
    }
}
