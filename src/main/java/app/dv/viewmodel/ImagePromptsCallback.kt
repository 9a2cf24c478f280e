/*
 * Logs the code and message it is given, then sets the view model's imagePromptsLoading flag to
 * true.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class ImagePromptsCallback(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(i: Int, s: String) {
        AppLogger.d(viewModel.TAG, "getImagePrompts: i = $i,s = $s")
        viewModel.imagePromptsLoading.set(true)
    }
}
