/*
 * Sends a prompt's title and text to the server under a feature id and only logs the outcome, so
 * no view model state changes on success or error.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.PromptBean

/**
 * 添加prompt
 */
suspend fun DvMainViewModel.addPromptJob(featureId: Int, promptBean: PromptBean) {
    Api.with(DreamVidApi::class.java).addPrompt(
        featureId,
        promptBean.title,
        promptBean.prompt
    ).successFun {
        AppLogger.log(TAG, "addPrompt: it = $it")
    }.error { i, s ->
        AppLogger.log(TAG, "addPrompt: i = $i,s = $s")
    }
}
