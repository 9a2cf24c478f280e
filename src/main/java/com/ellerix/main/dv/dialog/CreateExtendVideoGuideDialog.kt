/*
 * Bottom guide dialog for extend video that the user closes with OK, since back press and outside
 * taps are disabled. It shows two drawables loaded through Glide.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.DialogCreateExtendVideoGuideBinding

class CreateExtendVideoGuideDialog(context: Context) : BaseBindingDialog<DialogCreateExtendVideoGuideBinding>(context) {

    override fun getViewBinding(): DialogCreateExtendVideoGuideBinding {
        return DialogCreateExtendVideoGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        vb.tvOk.setOnClickListener {
            dismiss()
        }
        // Glide.with(view) ties each request to that view's own lifecycle.
        Glide.with(vb.ivO1).load(R.drawable.extend_guide_o1).into(vb.ivO1)
        Glide.with(vb.ivN1).load(R.drawable.extend_guide_n1).into(vb.ivN1)
    }

}
