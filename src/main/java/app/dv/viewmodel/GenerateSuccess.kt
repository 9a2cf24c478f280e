package app.dv.viewmodel

import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId

class GenerateSuccess(val viewModel: CreateViewModel) : (GenerateId?) -> Unit {
    override fun invoke(p1: GenerateId?) {
        // A null response or id posts -1, and nothing is saved.
        viewModel.errorCode.value = p1?.id?.toInt() ?: -1
        p1?.id?.let { JobPreferences.addJobId(App.instance, it) }
    }
}
