/*
 * Puts a generation job's id in errorCode, or -1 when the response or its id is null, and saves
 * the id in JobPreferences.
 */
package app.dv.viewmodel

import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId

class GenerateAfterTranslateSuccess(val viewModel: CreateViewModel) : (GenerateId?) -> Unit {
    override fun invoke(generateId: GenerateId?) {

        viewModel.errorCode.value = generateId?.id?.toInt() ?: -1
        generateId?.id?.let { JobPreferences.addJobId(App.instance, it) }
    }
}
