/*
 * Runs the checks that must pass before a video is generated, as an extension on
 * CreateHugVideoActivity. The checks run in order: uploaded images, notification permission for
 * kiss-extend, coin balance, prompt sensitivity, then a model-specific image check. Each failure
 * returns early with a toast, a dialog or the purchase page, so generate() is reached only when
 * every check passes. The state argument is only logged.
 */
package com.ellerix.main.dv.activity

import android.app.NotificationManager
import android.content.Context
import app.bean.AppLogger
import com.ellerix.main.R
import app.util5.PromptUtils

internal suspend fun CreateHugVideoActivity.generateWithChecks(state: Int, prompt: String) {
    // States 0 and 24 need both images. `!!` throws if a field holds null, and an empty first
    // image returns before the second is read.
    if (beforeGenerateState == 0 || beforeGenerateState == 24) {
        val uploadImage1 = vm.uploadImage1.get()!!
        if (uploadImage1.isEmpty()) {
            toast(getString(R.string.uploadTwoPhotosHint))
            return
        }
        val uploadImage2 = vm.uploadImage2.get()!!
        if (uploadImage2.isEmpty()) {
            toast(getString(R.string.uploadTwoPhotosHint))
            return
        }
    }

    // States 100 and 23 need the single uploaded image; any other state skips both image checks.
    if (beforeGenerateState == 100 || beforeGenerateState == 23) {
        val uploadImage = vm.uploadImage.get()!!
        if (uploadImage.isEmpty()) {
            toast(getString(R.string.uploadPhotoHint))
            return
        }
    }

    // needCoins is read once, so the balance check and the logged spend use the same value.
    val spend: Int = needCoins
    if (type == CreateHugVideoActivity.typeKissExtend) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Kiss-extend needs notifications already enabled; otherwise only the permission dialog
        // appears and even the coin check is skipped.
        if (!notificationManager.areNotificationsEnabled()) {
            requestPermissionDialog.show()
            return
        }
    }

    // Not enough coins: open the purchase page instead of generating
    if (coin < spend) {
        // Hug passes 0 and kiss passes 1 as the second argument. Fight and every other type leave
        // it out, so those two branches make the same call.
        if (type == CreateHugVideoActivity.typeHug) {
            BuyProductActivity.openBuyActivity(
                this,
                0,
                "fromGenerate",
                featureName
            )
        } else if (type == CreateHugVideoActivity.typeKiss) {
            BuyProductActivity.openBuyActivity(
                this,
                1,
                "fromGenerate",
                featureName
            )
        } else if (type == CreateHugVideoActivity.typeFight) {
            BuyProductActivity.openBuyActivity(
                this,
                from = "fromGenerate",
                featureName = featureName
            )
        } else {
            BuyProductActivity.openBuyActivity(
                this,
                from = "fromGenerate",
                featureName = featureName
            )
        }
        return
    }

    // This is set only after the image, permission and coin checks pass, so those early returns
    // leave isTry unchanged.
    isTry = false

    AppLogger.log(
        "CreateHugVideoActivity",
        "state = " + state
    )
    AppLogger.log(
        "CreateHugVideoActivity",
        "spend = " + spend
    )

    // Loading is shown here, so each return below must hide it again.
    showLoading()

    // Checks the prompt for sensitive words; the callback stores the translated prompt
    val isSensitive = PromptUtils
        .checkSensitive2(prompt) { translate: String ->
            vm.translatedPrompt.set(
                translate
            )
        }
    if (isSensitive) {
        hideLoading()
        toast(getString(R.string.sensitiveContentHint))
        return
    }

    if (type == CreateHugVideoActivity.typeHug && (beforeGenerateState == 100 || beforeGenerateState == 23)) {
        val currentModel = vm.currentModel.get()
        if (currentModel?.name == "DV") {
            // Only hug with state 100 or 23 and a model named "DV" gets this check, which runs on
            // the single uploaded image.
            if (!canDealByKeLing(vm.uploadImage.get()!!)) {
                toast(getString(R.string.keLingNotSupportedHint))
                hideLoading()
                return
            }
        }
    }

    // Kiss-extend already required enabled notifications above, so it generates directly; other
    // types hand generate() to checkNotificationPermission as the callback.
    if (type == CreateHugVideoActivity.typeKissExtend) {
        toast(getString(R.string.kissExtendHint))
        generate()
    } else {
        checkNotificationPermission { generate() }
    }
}
