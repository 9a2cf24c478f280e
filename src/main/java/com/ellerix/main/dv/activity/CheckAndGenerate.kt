/*
 * Checks the prompt and the uploaded images before generating. It stops with a toast at the first
 * failed check; otherwise it requests notification permission, and generate runs in that callback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R
import app.util.StringUtils
import app.util5.PromptUtils

suspend fun CreateUniverseVideoActivity.checkAndGenerate(isSingle: Boolean) {
    // The sensitive-word check runs only when isSingle is false. The callback stores its argument
    // in vm.prompt.
    if (!isSingle) {
        val editPrompt = StringUtils.normalize(binding.etPrompt.text.toString()).toString()

        val result = PromptUtils.instance.checkSensitive2(editPrompt){
            vm.prompt.set(it)
        }

        if (result) {
            toast(getString(R.string.sensitivePromptTip))
            return
        }
    }

    tempFile1 = dealPhoto(vm.uploadImage1.get(), tempPng1)

    if (!vm.isSingleImage.get())
        tempFile2 = dealPhoto(vm.uploadImage2.get(), tempPng2)

    // The second file is required only when vm.isSingleImage is false.
    if (tempFile1 == null || (!vm.isSingleImage.get() && tempFile2 == null)) {
        toast(getString(R.string.imageMissingTip))
        return
    }

    checkNotificationPermission { generate() }
    return
}
