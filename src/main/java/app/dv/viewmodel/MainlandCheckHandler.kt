/*
 * Publishes whether the user is in the Chinese mainland to forbiddenMLD, treats a null result as
 * false, and logs the value.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.dv.bean.InChineseMainland

class MainlandCheckHandler(
    private val viewModel: DvMainViewModel
) : (InChineseMainland?) -> Unit {

    override fun invoke(result: InChineseMainland?) {
        viewModel.forbiddenMLD.value = result?.inChineseMainland ?: false
        AppLogger.log(viewModel.TAG, "forbiddenMLD.value = ${viewModel.forbiddenMLD.value}")
    }
}
