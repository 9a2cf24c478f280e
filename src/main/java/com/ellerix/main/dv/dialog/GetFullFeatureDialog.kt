/*
 * Promotes an upgrade in a non-cancellable dialog whose width comes from the
 * fullFeatureDialogWidth dimension. Close only dismisses. Upgrade records an Addtime event through
 * StatisticsUtil, opens BuyProductActivity and then dismisses.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.util5.StatisticsUtil
import com.ellerix.main.databinding.DialogGetFullFeatureBinding
import com.ellerix.main.dv.activity.BuyProductActivity

class GetFullFeatureDialog(context: Context): BaseBindingDialog<DialogGetFullFeatureBinding>(context) {
    override fun getViewBinding(): DialogGetFullFeatureBinding {
        return DialogGetFullFeatureBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        vb.ivClose.setOnClickListener { dismiss() }

        vb.tvUpgrade.setOnClickListener {
            // The event is sent before the purchase screen opens, so every tap is counted whether
            // or not a purchase follows.
            StatisticsUtil.track(context, "Addtime", mapOf("Addtime" to "Add_popbuy"))
            val intent = Intent(
                context, BuyProductActivity::class.java
            )
            context.startActivity(intent)
            dismiss()
        }

        window?.let {
            it.attributes.width = it.context.resources.getDimensionPixelOffset(R.dimen.fullFeatureDialogWidth)
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
