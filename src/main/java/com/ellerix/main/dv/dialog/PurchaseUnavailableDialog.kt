/*
 * Shows a fixed-width notice that purchasing is unavailable. Outside touches are ignored, so it
 * closes through its OK button or the back key.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.view.ViewGroup
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogPurchaseUnavailableBinding

class PurchaseUnavailableDialog(context: Context) :
    BaseBindingDialog<DialogPurchaseUnavailableBinding>(context) {

    override fun getViewBinding(): DialogPurchaseUnavailableBinding =
        DialogPurchaseUnavailableBinding.inflate(layoutInflater)

    override fun initView() {
        // The width comes from a dimension resource, and the height wraps the content.
        window?.apply {
            attributes.width =
                (context.resources.getDimensionPixelOffset(R.dimen.purchaseWidth))
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setCanceledOnTouchOutside(false)
        vb.tvOk.setOnClickListener { dismiss() }
    }
}
