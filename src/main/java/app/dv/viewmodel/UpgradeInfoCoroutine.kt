/*
 * Requests the latest version info for the given token through ApiService. Any exception is
 * printed and turned into a null result, so callers must handle null.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.api.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Resp
import com.ellerix.main.model.VersionBean

suspend fun upgradeInfoCoroutine(viewModel: DvMainViewModel, token: String): Resp<VersionBean>? {
    AppLogger.log(viewModel.TAG, "getNewVersionInfo: ")
    return try {
        val api = Api.with(ApiService::class.java)
        api.getNewVersionInfo("YOUR_APP_ID", token)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
