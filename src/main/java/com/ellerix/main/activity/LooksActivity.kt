/*
 * Shows the looks of a single style in a two-column grid, titled with the style's name, and
 * records a page view keyed by the style's id. start() puts the style into an Intent extra, and
 * initView() reads it back under the same key. The VIP badge appears only for non-VIP users.
 * Tapping it logs a click and opens the purchase screen with a fixed product id.
 */
package com.ellerix.main.activity

import a3.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ellerix.main.databinding.ActivityLooksBinding
import com.ellerix.main.model.ChuZhanStyleBean
import com.ellerix.main.model.UserManager
import l2.LookAdapter
import q0.TrackingIds

class LooksActivity : BaseBindingActivity<ActivityLooksBinding>() {

    override fun getViewBinding(): ActivityLooksBinding {
        return ActivityLooksBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()
        // A missing extra becomes a default-constructed ChuZhanStyleBean instead of null, so the
        // title, tracking and adapter below never need a null check.
        val bean = intent.getParcelableExtra<ChuZhanStyleBean>(StyleBeanKey) ?: ChuZhanStyleBean()
        Log.d(TAG, "initView: bean = $bean")
        AnalyticsTracker.track(
            this,
            TrackingIds.VIEW_PAGE,
            mapOf(
                TrackingIds.VIEW_PAGE to "view_${bean.id}"
            )
        )
        binding.tvTitle.text = bean.name
        binding.rvLook.layoutManager = GridLayoutManager(this, 2)
        binding.rvLook.adapter = LookAdapter(bean)
        // Both branches set the visibility explicitly, so the badge always reflects the current
        // VIP state.
        if (UserManager.isVip()) binding.ivVip.visibility = View.GONE
        else binding.ivVip.visibility = View.VISIBLE
        binding.ivVip.setOnClickListener {
            AnalyticsTracker.track(
                this,
                TrackingIds.CLICK_PAGE,
                mapOf(
                    TrackingIds.CLICK_PAGE to TrackingIds.BUY_PRODUCT_ID
                )
            )
            AiBuyProductActivity.start(this, TrackingIds.BUY_PRODUCT_ID)
        }
    }

    companion object {
        private const val TAG = "LooksActivity"
        /**
         * start() writes the extra under this key and initView() reads it, so both must keep using
         * this same constant.
         */
        private const val StyleBeanKey = "StyleBeanKey"
        fun start(context: Context, styleBean: ChuZhanStyleBean) {
            val intent = Intent(context, LooksActivity::class.java)
            intent.putExtra(StyleBeanKey, styleBean)
            context.startActivity(intent)
        }
    }
}
