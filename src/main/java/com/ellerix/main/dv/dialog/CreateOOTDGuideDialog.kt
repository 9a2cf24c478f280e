/*
 * A bottom-anchored, full-width guide dialog that shows two rounded example images. Because
 * outside touches and cancel are both disabled, tapping tvOk is the only way it closes.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.main.R
import app.support.ImageLoader
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogCreateOotdGuideBinding

class CreateOOTDGuideDialog(context: Context): BaseBindingDialog<DialogCreateOotdGuideBinding>(context) {

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Both images take the same exampleImageDimen pixel value as their rounding argument, so
        // the right and wrong examples are rounded alike.
        ImageLoader.loadDrawableRounded(vb.ivRight1, R.drawable.right_example,
            context.resources.getDimensionPixelOffset(R.dimen.exampleImageDimen))
        ImageLoader.loadDrawableRounded(vb.ivWrong1, R.drawable.wrong_example,
            context.resources.getDimensionPixelOffset(R.dimen.exampleImageDimen))
        vb.tvOk.setOnClickListener {
            dismiss()
        }

    }

    override fun getViewBinding() = DialogCreateOotdGuideBinding.inflate(layoutInflater)

}
