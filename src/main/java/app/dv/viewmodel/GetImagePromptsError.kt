package app.dv.viewmodel

import app.bean.AppLogger

class GetImagePromptsError(private val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(i: Int, s: String?) {
        // Errors are only logged, so imagePrompts keeps its previous value.
        AppLogger.log(viewModel.tag, "getImagePrompts: i = $i,s = $s")
    }
}
