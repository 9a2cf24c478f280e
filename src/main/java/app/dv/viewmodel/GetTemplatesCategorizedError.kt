/*
 * Handles a failed categorized-template request by clearing the categories, logging the code and
 * message, and showing a time-error tip.
 */
package app.dv.viewmodel

import android.util.Log
import com.ellerix.main.model.showTimeErrorTip

class GetTemplatesCategorizedError(private val viewModel: CreateViewModel) : (Int, String?) -> Unit {

    override fun invoke(code: Int, message: String?) {
        // Posting null lets observers tell a failed load apart from an empty list.
        viewModel.categories.postValue(null)
        Log.e(viewModel.tag, "getTemplatesCategorized: code=$code,msg=$message")
        showTimeErrorTip(viewModel, code)
    }

}
