/*
 * Offers a choice between upgrading and watching an ad, shows the remaining free count, and passes
 * each choice to the AdDialogCallBack without closing the dialog itself.
 */
package com.ellerix.main.view

import app.ui.BaseBindingDialog as CPBaseDialog
import android.content.Context
import com.ellerix.main.R
import com.ellerix.main.databinding.DialogPermissionAdBinding
import com.kelin.photoselector.utils.DensityUtils

class PermissionAdDialog(context: Context) : CPBaseDialog<DialogPermissionAdBinding>(context) {
    var click: AdDialogCallBack? = null

    override fun getViewBinding(): DialogPermissionAdBinding =
        DialogPermissionAdBinding.inflate(layoutInflater)

    override fun initView() {
        applyWindowSetting(DensityUtils.dp2px(context, 300f))

        vb.tvUpgrade.setOnClickListener {
            click?.goUpgrade()
        }
        vb.tvAd.setOnClickListener {
            click?.goWatchAd()
        }
    }

    /**
     * Inserts num into the today_free_number_of_repairs format string, so 3 fills its placeholder
     * with 3; the string must hold one integer placeholder.
     */
    fun setTip(num: Int) {
        vb.tvResidue.text =
            String.format(context.getString(R.string.today_free_number_of_repairs), num)
    }

    fun setAdText(str: String) {
        vb.tvAd.text = str
    }

    interface AdDialogCallBack {
        fun goUpgrade()
        fun goWatchAd()
    }
}
