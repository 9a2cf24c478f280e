/*
 * Sends a new prompt's text and description to the server, then hands the result to callbacks: on
 * success the prompt list reloads, and on failure the error is only logged.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

suspend fun addPromptRequest(
    promptText: String,
    promptDesc: String,
    viewModel: CreateViewModel
) {
    val api = Api.with(DreamVidApi::class.java)
    // The leading 2 is the first argument of addPrompt, fixed here for every call.
    val response = api.addPrompt(
        2,
        promptText,
        promptDesc
    )
    response.successFun(AddPromptSuccess(viewModel)).error(AddPromptError(viewModel))
}
