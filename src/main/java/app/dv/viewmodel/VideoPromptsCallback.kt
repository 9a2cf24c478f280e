/*
 * Logs both callback arguments under the view model's tag, then sets videoPromptsFinished to true.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class VideoPromptsCallback(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {

    override fun invoke(i: Int, s: String) {
        AppLogger.log(viewModel.tag, "getVideoPrompts: i = $i,s = $s")
        viewModel.videoPromptsFinished.set(true)
    }
}
