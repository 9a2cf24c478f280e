/*
 * Bottom guide dialog for creating hug or kiss videos that the user closes with OK, since back
 * press and outside taps are disabled. type defaults to CreateHugVideoActivity.typeHug. For
 * typeKiss, the five step images are replaced through Glide, while any other type keeps the images
 * the layout already has.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.DialogCreateHugGuideBinding
import com.ellerix.main.dv.activity.CreateHugVideoActivity

class CreateHugGuideDialog(context: Context,val type: Int = CreateHugVideoActivity.typeHug) :
    BaseBindingDialog<DialogCreateHugGuideBinding>(context) {

    override fun getViewBinding(): DialogCreateHugGuideBinding {
        return DialogCreateHugGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Example: type typeHug loads nothing here, and typeKiss loads the right and wrong images
        // for steps 1 and 2 plus the step 3 image.
        if (type == CreateHugVideoActivity.typeKiss) {
            Glide.with(context).load(R.drawable.hug_step1_right).into(vb.iv1)
            Glide.with(context).load(R.drawable.hug_step1_wrong).into(vb.iv1Wrong)
            Glide.with(context).load(R.drawable.hug_step2_right).into(vb.iv2)
            Glide.with(context).load(R.drawable.hug_step2_wrong).into(vb.iv2Wrong)
            Glide.with(context).load(R.drawable.hug_step3).into(vb.iv3)
        }

        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        vb.tvOk.setOnClickListener {
            dismiss()
        }
    }

}
