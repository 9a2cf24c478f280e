/*
 * Error callback for the version request. It logs the failure, dismisses the upgrade tip and
 * reports null to resultFun, meaning no update.
 */
package app.dv.viewmodel

import android.util.Log
import com.ellerix.main.model.VersionBean

class VersionInfoErrorHandler(
    private val viewModel: DvMainViewModel,
    private val resultFun: (VersionBean?) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        Log.e("err", "getNewVersionInfo: err=$code,$msg")
        viewModel.dismissUpgradeTip()
        resultFun.invoke(null)
    }
}
