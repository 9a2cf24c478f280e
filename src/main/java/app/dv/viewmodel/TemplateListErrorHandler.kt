/*
 * On a failed template page request, logs the code, posts null to templateListLiveData and shows
 * an error tip chosen by code.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.model.showTimeErrorTip

class TemplateListErrorHandler(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, s: String) {
        AppLogger.d(viewModel.TAG, "getTempList: i = $code,s = $s")
        viewModel.templateListLiveData.postValue(null)
        showTimeErrorTip(viewModel, code)
    }
}
