/*
 * Deletes a saved prompt through DreamVidApi and chains RemovePromptSuccess and RemovePromptError
 * onto the response, each given the same view model.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.PromptBean

class RemovePromptCoroutine(val bean: PromptBean, val viewModel: CreateViewModel) {
    suspend operator fun invoke() {
        val api = Api.with(DreamVidApi::class.java)
        val id = bean.id
        // Only the bean's id is sent, and no other field of the bean is read here.
        val string = api.deletePrompt(id)
        string.successFun(
            RemovePromptSuccess(
                viewModel
            )
        ).error(
            RemovePromptError(
                viewModel
            )
        )

    }
}
