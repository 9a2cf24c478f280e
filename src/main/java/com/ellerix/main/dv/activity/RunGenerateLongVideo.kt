/*
 * Checks that a long video can be generated and then starts it, stopping at the first failed check
 * with a toast, the purchase screen or the permission dialog. The coin label is animated down
 * before the sensitive-word check and back up if that check fails. After all checks pass, a
 * lifecycle-scoped coroutine asks the server to expand the prompt and hands each returned
 * storyboard to the generation service.
 */
package com.ellerix.main.dv.activity

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import com.ellerix.main.R
import app.util3.NumberAnimator
import app.util5.PromptUtils
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error2
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.service.GenerateLongVideoService
import kotlinx.coroutines.launch

internal suspend fun CreateLongVideoActivity.runGenerateLongVideo(
    state: Int,
    prompt: String,
    featureId: Int
) {
    val activity = this
    // Only state 0 needs the first uploaded image; other states skip this check.
    if (state == 0) {
        if (vm.uploadImage1.get().isEmpty()) {
            toast(getString(R.string.uploadImageTip))
            return
        }
    }
    //检查金币是否充足
    val spend = this.totalCoins
    val coin = this.coin
    // A balance equal to the cost passes: coin 50 and spend 50 continue, and the label animates to
    // 0.
    if (coin < spend) {
        BuyProductActivity.openBuyActivity(
            activity,
            6,
            "fromGenerate",
            featureName
        )
        return
    }
    AppLogger.log("MyVideoSelectorActivity", "state = $state")
    AppLogger.log("MyVideoSelectorActivity", "spend = $spend")

    //检查是否开启通知权限
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notificationEnabled = notificationManager.areNotificationsEnabled()
    if (!notificationEnabled) {
        requestPermissionDialog.show()
        return
    }
    NumberAnimator.animate(
        binding.tvCoin, coin.toInt(), (coin - spend).toInt()
    )
    showLoading()
    // The callback may overwrite vm.prompt with a translated prompt, which the later request
    // reads; the returned flag shadows the state parameter and true means a sensitive word was
    // found.
    val state = PromptUtils.checkSensitive2(prompt) { translatePrompt ->
        vm.prompt.set(translatePrompt)
    }
    if (state) {
        // Animates the label back to the original balance.
        NumberAnimator.animate(binding.tvCoin, (coin - spend).toInt(), coin.toInt())
        hideLoading()
        toast(getString(R.string.sensitiveWordTip))
        return
    }

    lifecycleScope.launch {
        //先将输入的prompt传递给服务器扩写 拿到响应后再传递给gen video的接口
        repeat(vm.requestCount.get()) {
            val response = Api.with(DreamVidApi::class.java).getLongVideoPrompt(vm.prompt.get())
            response.successFun2 {
                AppLogger.log("MyVideoSelectorActivity", "请求成功$it")
                // A null body or storyboard ends this iteration without starting a task.
                val storyboard = it?.storyboard ?: return@successFun2
                GenerateLongVideoService.startTask(
                    activity,
                    imagePath,
                    ArrayList(storyboard),
                    quality = vm.resolutionParam(),
                    featureId = featureId,
                )
            }.error2 { code, msg ->
                AppLogger.log("MyVideoSelectorActivity", "请求失败 code = $code,msg = $msg")
                // Any failed request sets view-model state 4.
                vm.updateState(4)
            }
        }
    }
}
