/*
 * Handles the generate action of the photo-into-video screen. It hides the keyboard and logs
 * analytics first. It then checks the uploaded video and image, the prompt text and the coin
 * balance, in that order. Any failed check shows a toast or opens the purchase screen, then
 * returns early. Generation starts only inside the notification-permission callback, and only
 * after the prompt passes the sensitivity check.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util3.NumberAnimator
import kotlin.jvm.internal.Ref
import com.ellerix.main.R
import app.util5.PromptUtils
import app.util5.StatisticsUtil

internal suspend fun PhotoIntoVideoActivity.generateVideo(view: View, isModified: Ref.BooleanRef, featureId: Int) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    // The edit flag is logged as "1" or "0" before any validation, so it is recorded even when
    // generation is rejected below.
    if (isModified.element) {
        StatisticsUtil.onEvent(
            this, "AI_RLO", mapOf(
                "AI_RLO_edit" to "1"
            )
        )
    } else {
        StatisticsUtil.onEvent(
            this, "AI_RLO", mapOf(
                "AI_RLO_edit" to "0"
            )
        )
    }
    val generateEvent = mapOf(
        "AI_RLO" to "AI_RLO_generate"
    )
    StatisticsUtil.onEvent(
        this, "AI_RLO", generateEvent
    )

    if (vm.uploadVideo.get().isEmpty()) {
        toast(getString(R.string.uploadVideoTip))
        return
    }
    if (vm.uploadImage.get().isEmpty()) {
        toast(getString(R.string.uploadImageTip))
        return
    }
    if (binding.etPrompt.text.toString().isBlank()) {
        toast(getString(R.string.promptEmptyTip))
        return
    }

    // The cost is read once so the coin animation uses the value that was checked.
    val spend = totalCoins
    // With too few coins, the purchase screen opens instead of generating; for example, coin 5
    // with spend 10 stops here.
    if (coin < spend) {
        BuyProductActivity.openBuyActivity(
            this,
            from = "fromGenerate",
            featureName = featureName
        )
        return
    }
    showLoading()
    val inputPrompt = binding.etPrompt.text.toString().trim()
    // A true result means the prompt was flagged, so the loading shown just above is hidden again.
    // The callback stores the translated prompt in the view model.
    if (PromptUtils.checkSensitive2(inputPrompt) { translatePrompt ->
            vm.setPrompt(translatePrompt)
        }) {
        toast(getString(R.string.sensitiveTip))
        hideLoading()
        return
    }
    checkNotificationPermission {
        vm.setFeatureUsed(1)
        // Counts the coin display down from coin to coin minus spend; for example, 30 becomes 20
        // when spend is 10.
        NumberAnimator
            .animate(binding.tvCoin, coin.toInt(), (coin - spend).toInt())
        vm.generate(
            vm.uploadImage.get(),
            playVm.currentVideoPath.get(),
            featureId = featureId
        )
    }
}
