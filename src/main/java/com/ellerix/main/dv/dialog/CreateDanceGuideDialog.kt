/*
 * Bottom guide dialog that the user closes with OK, since back press and outside taps are
 * disabled. It loads one right and one wrong pose example through ImageLoader with rounded
 * corners. Both images pass the same guideImageSize dimension as their third argument.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.ellerix.main.R
import app.support.ImageLoader
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogCreateDanceGuideBinding

class CreateDanceGuideDialog(context: Context) :
    BaseBindingDialog<DialogCreateDanceGuideBinding>(context) {

    override fun getViewBinding(): DialogCreateDanceGuideBinding {
        return DialogCreateDanceGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        ImageLoader.loadDrawableRounded(
            vb.ivRight1,
            R.drawable.right_pose_image,
            context.resources.getDimensionPixelOffset(R.dimen.guideImageSize)
        )
        ImageLoader.loadDrawableRounded(
            vb.ivWrong1,
            R.drawable.wrong_pose_image,
            context.resources.getDimensionPixelOffset(R.dimen.guideImageSize)
        )
        vb.tvOk.setOnClickListener {
            dismiss()
        }
    }

}
