/*
 * Shows what each video feature and subscription costs in coins, with every value read from the
 * prices held in AppConfig2. initView fills the list and attaches the adapter. Every onResume
 * fetches the price config from DreamVidApi, copies its values into AppConfig2, rebuilds the rows
 * and asks the adapter to redraw. The list object handed to the adapter is cleared and refilled,
 * never reassigned.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityCoinsRulesBinding
import com.ellerix.main.dv.adapter.CoinsRulesAdapter
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.UsageBean
import app.config.AppConfig as AppConfig2
import kotlinx.coroutines.launch
import app.bean.AppLogger

class CoinsRulesActivity : BasicActivity<ActivityCoinsRulesBinding>() {
    companion object {
        private const val TAG = "CoinsRulesActivity"
    }

    /**
     * The one list given to CoinsRulesAdapter; initView and getPriceConfig both clear and refill
     * it in place.
     */
    private val list = mutableListOf<UsageBean>()

    override fun getViewBinding(): ActivityCoinsRulesBinding {
        return ActivityCoinsRulesBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()

        binding.rvUsage.layoutManager = LinearLayoutManager(this)
        list.clear()
        list.addAll(refreshPrice2())

        binding.rvUsage.adapter = CoinsRulesAdapter(list)
        binding.tvSing.text = getString(R.string.sing) + ":"
        // Any exception from formatting is printed, and the label is then left without text.
        try {
            binding.tvSingUse.text = String.format(
                getString(R.string.lip_sync_desc), AppConfig2.lipSyncPrice.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads AppConfig2 at call time, so it shows new prices only when called after the config is
     * updated; it always gives ten rows in this fixed order.
     */
    private fun refreshPrice2() = listOf(
        UsageBean("DV 1.5", AppConfig2.dv15Price.toString()),
        UsageBean("DV 1.6", AppConfig2.dv16Price.toString()),
        UsageBean("DV 1.8", AppConfig2.dv18Price.toString()),
        UsageBean("DV 2.0", AppConfig2.dv20Price.toString()),
        UsageBean("DV 2.5", AppConfig2.dv25Price.toString()),
        UsageBean(resources.getString(R.string.duomi), AppConfig2.duomiPrice.toString()),
        UsageBean(getString(R.string.mergeVideoFace), AppConfig2.mergeVideoFacePrice.toString()),
        UsageBean(getString(R.string.pika), AppConfig2.pikaPrice.toString()),
        UsageBean(getString(R.string.monthSku), AppConfig2.monthSkuIntegral.toString()),
        UsageBean(getString(R.string.weekSku), AppConfig2.weekSkuIntegral.toString()),
    )

    /**
     * Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. On error
     * the call is only logged, and AppConfig2 and the rows keep their earlier values.
     */
    fun getPriceConfig() {
        lifecycleScope.launch {
            Api.with(DreamVidApi::class.java).getConfig().successFun {
                AppLogger.log(TAG, "getConfig $it")
                // A null body leaves AppConfig2 and the list unchanged.
                if (it == null) return@successFun

                AppConfig2.duomiPrice = it.duomi_price
                AppConfig2.mergeVideoFacePrice = it.merge_video_face_price
                AppConfig2.pikaPrice = it.pika_price
                AppConfig2.monthSkuIntegral = it.month_sku_integral
                AppConfig2.weekSkuIntegral = it.week_sku_integral
                AppConfig2.weekLiteSkuIntegral = it.week_lite_sku_integral
                AppConfig2.weekLiteSkuIntegralAndroid = it.week_lite_sku_integral_android
                AppConfig2.yearSkuIntegral = it.year_sku_integral

                // For these four fields only, zero means the old value is kept: a duomi_540p_price
                // of 0 keeps duomi540pPrice, while 30 sets it to 30. Other fields are copied even
                // when zero.
                it.duomi_540p_price.takeIf { it != 0 }?.let {
                    AppConfig2.duomi540pPrice = it
                }

                it.year_sku_big_integral.takeIf { it != 0 }?.let {
                    AppConfig2.yearSkuBigIntegral = it
                }

                it.duomi_720p_price.takeIf { it != 0 }?.let {
                    AppConfig2.duomi720pPrice = it
                }

                it.duomi_1080p_price.takeIf { it != 0 }?.let {
                    AppConfig2.duomi1080pPrice = it
                }

                AppConfig2.frenchKissPrice = it.french_kiss_price
                AppConfig2.aiDancing20_5s = it.ai_dancing_20_5s
                AppConfig2.aiDancing20_10s = it.ai_dancing_20_10s
                AppConfig2.imageTransFurPrice = it.image_trans_fur_price

                // Both transFurPrice and imageTransFurPrice take image_trans_fur_price.
                AppConfig2.transFurPrice = it.image_trans_fur_price

                // The rows are rebuilt only after every field is copied, so each row shows the new
                // price.
                list.clear()
                list.addAll(refreshPrice2())
                binding.rvUsage.adapter?.let {
                    it.notifyDataSetChanged()
                }

            }.error { i, s ->
                AppLogger.log(TAG, "getConfig: i = $i,s = $s")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The prices are fetched again each time the screen comes back to the foreground.
        getPriceConfig()
    }
}
