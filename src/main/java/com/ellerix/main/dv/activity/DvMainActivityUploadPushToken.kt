/*
 * Uploads the push token together with the current language from LocaleHelper; success and failure
 * are only logged, through DvMainActivityPushTokenUploaded and
 * DvMainActivityPushTokenUploadFailed.
 */
package com.ellerix.main.dv.activity

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import app.core.LocaleHelper

suspend fun DvMainActivityUploadPushToken(token: String) {
    Api.with(DreamVidApi::class.java).uploadToken(
        token = token,
        lang = LocaleHelper.instance.getLanguage()
    ).successFun(DvMainActivityPushTokenUploaded).error(DvMainActivityPushTokenUploadFailed)
}
