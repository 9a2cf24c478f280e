/*
 * Wires the generate button. When the coin balance covers totalCoins, it asks for notification
 * permission, checks the prompt, animates the coin counter down and starts generation. Otherwise
 * it logs purchase events and opens the purchase screen.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.lifecycleScope
import app.util3.NumberAnimator
import com.ellerix.main.dv.adapter.Text2VideoAdapter
import kotlinx.coroutines.launch
import com.ellerix.main.R
import app.util5.PromptUtils
import app.util5.StatisticsUtil

internal fun CreateText2VideoActivity.initView13Action() {
        binding.tvGenerate.setOnClickListener {
            lifecycleScope.launch {
                if (coin >= totalCoins) {
                    checkNotificationPermission {
                        showLoading()
                        val et = binding.etPrompt.getText().toString().trim()
                        // Loading is already showing at this point, so each early return must hide
                        // it before leaving.
                        if (et.isBlank()) {
                            toast(getString(R.string.prompt_empty))
                            hideLoading()
                            return@checkNotificationPermission
                        }
                        // A prompt flagged as sensitive is rejected before any coins are animated
                        // or generation starts.
                        val result: Boolean = PromptUtils.checkSensitive2(et) { }
                        if (result) {
                            toast(getString(R.string.prompt_sensitive))
                            hideLoading()
                            return@checkNotificationPermission
                        }

                        //启动金额动画
                        NumberAnimator.animate(binding.tvCoin, coin.toInt(), (coin - totalCoins).toInt())
                        //调接口
                        //获取生成类型
                        val genType = (binding.rvTemplates.getAdapter() as? Text2VideoAdapter)?.currentItem == -1

                        // The counter has already been animated to the post-charge value, so coin
                        // 50 with totalCoins 30 goes from 50 to 20. A currentItem of -1 sends type
                        // 0. A selected template sends type 1, and so does an adapter that isn't a
                        // Text2VideoAdapter, because the cast yields null and null is not equal to
                        // -1.
                        if (genType) {
                            vm.generate(et, featureId, 0)
                        } else {
                            vm.generate(et, featureId, 1)
                        }
                    }
                } else {
                    StatisticsUtil.logEvent(
                        this@initView13Action, "Purchase",
                        mapOf("Purchase" to "Purchase_gererate")
                    )
                    StatisticsUtil.logEvent(this@initView13Action, "Text_tovideo_purchase")
                    // Request code 100 and the "fromGenerate" tag mark this launch as coming from
                    // the generate button.
                    BuyProductActivity.openBuyActivity(this@initView13Action, 100, "fromGenerate", featureName)
                }
            }
        }
    }
