/*
 * A bottom-anchored guide dialog whose image, title and tip are picked by type just before it
 * appears. Callers set type first and then call show(), which fills the views and only then calls
 * super.show(). The close icon and OK both dismiss it, while outside touches and the back key do
 * not.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.ellerix.main.R
import app.bean.AppLogger
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogCreateCustomGuideBinding

class CustomGuideDialog(context: Context) : BaseBindingDialog<DialogCreateCustomGuideBinding>(context) {

    companion object{
        private const val TAG = "CustomGuideDialog"
    }

    /**
     * Selects the content: 0, 1 and 2 each map to their own icon, title and tip. Any other value
     * leaves the views as inflated.
     */
    var type: Int = 0

    override fun initView() {
        vb.ivClose.setOnClickListener {
            dismiss()
        }
        vb.tvOk.setOnClickListener {
            dismiss()
        }
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Changing type while the dialog is showing has no effect until show() is called again.
     */
    override fun show() {
        AppLogger.log(TAG, "show()")
        //加载数据
        when(type){
            0 -> {
                Glide.with(vb.root).load(R.drawable.guide_icon0).into(vb.ivTop)
                vb.tvTitle.text = context.getString(R.string.title0)
                vb.tvTip.text = context.getString(R.string.tip0)
            }
            1 -> {
                Glide.with(vb.root).load(R.drawable.guide_icon1).into(vb.ivTop)
                vb.tvTitle.text = context.getString(R.string.title1)
                vb.tvTip.text = context.getString(R.string.tip1)
            }
            2 -> {
                Glide.with(vb.root).load(R.drawable.guide_icon2).into(vb.ivTop)
                vb.tvTitle.text = context.getString(R.string.title2)
                vb.tvTip.text = context.getString(R.string.tip2)
            }
        }
        super.show()
    }

    override fun getViewBinding(): DialogCreateCustomGuideBinding {
        return DialogCreateCustomGuideBinding.inflate(layoutInflater)
    }
}
