/*
 * Handles a successful extend by putting the job id in errorCode and saving that id in
 * JobPreferences.
 */
package app.dv.viewmodel

import android.util.Log
import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId

class ExtendSuccess(val viewModel: CreateViewModel) : (GenerateId?) -> Unit {
    override fun invoke(generateId: GenerateId?) {
        Log.d(viewModel.tag, "extend: success")
        // A null response or null id writes -1.
        viewModel.errorCode.value = generateId?.id?.toInt() ?: -1
        generateId?.id?.let { JobPreferences.addJobId(App.instance, it) }
    }
}
