/*
 * Shows the same layout binding as the Pixverse guide, anchored at the bottom and at full width.
 * It closes only on tvOk because outside touches and cancel are disabled.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.bean.PageConfigBean
import com.ellerix.main.databinding.DialogCreatePixverseGuideBinding
import app.ui.BaseBindingDialog

class CreateUniverseGuideDialog(context: Context, val pageConfigBean: PageConfigBean):
    BaseBindingDialog<DialogCreatePixverseGuideBinding>(context) {

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            // Gravity.BOTTOM together with MATCH_PARENT width pins the dialog along the bottom
            // edge at full screen width.
            it.setGravity(Gravity.BOTTOM)
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        vb.tvOk.setOnClickListener {
            dismiss()
        }

    }

    override fun getViewBinding() = DialogCreatePixverseGuideBinding.inflate(layoutInflater)

}
