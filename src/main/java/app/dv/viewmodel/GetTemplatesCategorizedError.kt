package app.dv.viewmodel

import android.util.Log
import com.ellerix.main.model.showTimeErrorTip

class GetTemplatesCategorizedError(private val viewModel: CreateViewModel) : (Int, String?) -> Unit {

    override fun invoke(i: Int, s: String?) {
        // Posts null here, while success posts an empty list when nothing matches.
        viewModel.categories.postValue(null)
        Log.e(viewModel.tag, "getTemplatesCategorized: code=$i,msg=$s")
        showTimeErrorTip(viewModel, i)
    }

}
