/*
 * Checks the input and starts a generation from the prompt activity. It requires the first image,
 * the second one unless isSingle is set, and a non-blank prompt. It then sends analytics, opens
 * the purchase screen when coins fall short, and rejects sensitive prompts. After the notification
 * permission check it animates the coin counter and calls vm.generate. Each failed check shows a
 * toast or opens the buy screen and returns early, and loading is shown only from the sensitivity
 * check onward.
 */
package com.ellerix.main.dv.activity

import app.util3.NumberAnimator
import app.bean.AppLogger
import com.ellerix.main.R
import app.util5.PromptUtils
import app.util5.StatisticsUtil

internal suspend fun CreatePhoto2PhotoPromptActivity.submitGeneration(isSingle: Boolean, featureId: Int) {
    if (vm.uploadImage1.get().isEmpty()) {
        toast(getString(R.string.imageRequired))
        return
    }

    // Two-photo mode also needs the second upload, and single mode skips this check.
    if (!isSingle) {
        if (vm.uploadImage2.get().isEmpty()) {
            toast(getString(R.string.imageRequired))
            return
        }
    }

    val promptText = binding!!.etPrompt.text
    if (promptText.isBlank()) {
        toast(getString(R.string.promptRequired))
        return
    }

    // The "_edit" event reports "0" when the prompt still equals the template prompt
    if (isSingle) {
        StatisticsUtil.track(this, "AI_Style", mapOf(
            "AI_Style" to "AI_Style_create"
        ))

        StatisticsUtil.track(this, "AI_Style", mapOf(
            "AI_Style_edit" to
                if (binding!!.etPrompt.text.trim().toString() == config?.prompt) "0" else "1"
        ))

    } else {
        StatisticsUtil.track(this, "AI_Twophoto", mapOf(
            "AI_Twophoto" to "AI_Twophoto_create"
        ))

        StatisticsUtil.track(this, "AI_Twophoto", mapOf(
            "AI_Twophoto_edit" to
                if (binding!!.etPrompt.text.trim().toString() == config?.prompt) "0" else "1"
        ))
    }

    // The analytics events above are already sent even when this check redirects to purchase.
    if (coin < totalCoins) {
        BuyProductActivity.openBuyActivity(this, from = "fromGenerate", featureName = featureName)
        return
    }

    showLoading()
    val prompt = binding!!.etPrompt.text.toString().trim()
    // vm.generate later receives vm.prompt, which this callback sets, rather than the raw edit
    // text.
    val isSensitive = PromptUtils.checkSensitive2(prompt) { translatePrompt ->
        vm.prompt.set(translatePrompt)
    }
    if (isSensitive) {
        hideLoading()
        toast(getString(R.string.sensitivePrompt))
        return
    }

    checkNotificationPermission {
        vm.setMode(1)
        // The counter runs from coin down to coin minus totalCoins. For example, 50 coins with a
        // cost of 20 runs from 50 to 30, and toInt drops any fraction.
        NumberAnimator.animate(
            binding!!.tvCoin ,
            coin.toInt(),
            (coin - totalCoins).toInt()
        )
        // A null config ends here, after setMode(1) and the coin animation have already run.
        val config = config ?: run {
            hideLoading()
            return@checkNotificationPermission
        }

        val aspectRatio = selectedRatio?.ratio
        val resolution = selectedResolution?.resolution

        AppLogger.log("CreateHugVideoActivity", "aspectRatio = $aspectRatio,resolution = $resolution")

        vm.generate(
            vm.uploadImage1.get(),
            vm.uploadImage2.get(),
            config,
            vm.prompt.get(),
            featureId,
            selectedRatio?.ratio.orEmpty(),
            selectedResolution?.resolution.orEmpty(),
        )
    }
}
