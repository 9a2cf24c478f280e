package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.resources.DrawableRes
import app.res2.ResourceIds
import app.support.ImageLoader
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogCreateOotdGuideBinding

class CreateOOTDGuideDialog(context: Context): BaseBindingDialog<DialogCreateOotdGuideBinding>(context) {

    override fun initView() {
        // Back key and outside taps are both disabled, so tvOk is the only way to close this
        // guide.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Both example images share one dimension resource, truncated to whole pixels, so 120.7px
        // becomes 120.
        ImageLoader.loadDrawableSized(vb.ivRight1, DrawableRes.rightExample,
            context.resources.getDimensionPixelOffset(ResourceIds.exampleImageDimen))
        ImageLoader.loadDrawableSized(vb.ivWrong1, DrawableRes.wrongExample,
            context.resources.getDimensionPixelOffset(ResourceIds.exampleImageDimen))
        vb.tvOk.setOnClickListener {
            dismiss()
        }

    }

    override fun getViewBinding() = DialogCreateOotdGuideBinding.inflate(layoutInflater)

}
