/*
 * Shows a promotion dialog. Its buy button passes the bound SKU id and link to the constructor
 * callback and then closes the dialog. Its close button only dismisses. bindHolidaysDiscountInfo
 * fills the title, the body and both fields from a HolidaysDiscountInfo, so it should run before
 * the buy button is tapped.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import app.bean.AppLogger
import com.ellerix.main.R
import app.util5.SpanUtil
import com.ellerix.main.databinding.DialogActivityEntranceBinding
import com.ellerix.main.dv.bean.HolidaysDiscountInfo

class ActivityEntranceDialog(context: Context, private val callback: (Int, String) -> Unit) :
    BaseBindingDialog<DialogActivityEntranceBinding>(context) {
    /**
     * The buy button reads this field and link at tap time. Both keep their initial values unless
     * bindHolidaysDiscountInfo has run.
     */
    var skuId: Int = 0
    var link: String = ""

    override fun initView() {
        vb.ivBuyNow.setOnClickListener {
            callback(skuId, link)
            dismiss()
        }
        vb.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getViewBinding(): DialogActivityEntranceBinding =
        DialogActivityEntranceBinding.inflate(layoutInflater)

    fun bindHolidaysDiscountInfo(discountInfo: HolidaysDiscountInfo) {
        AppLogger.info(TAG, "HolidayEntranceDialog 的 holidaysDiscountInfo = $discountInfo")
        val spanUtil = SpanUtil
        val title: SpannableStringBuilder = spanUtil.highlight(discountInfo.title, context.getColor(R.color.highlightColor), 1.5f, discountInfo.discountInfo)
        vb.title.text = title
        vb.content.text = discountInfo.description
        skuId = discountInfo.skuId.toInt()
        link = discountInfo.link
    }

    companion object {
        private const val TAG = "ActivityEntranceDialog"
    }
}
