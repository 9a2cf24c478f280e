/*
 * Success callback for the version request. It compares the server's version string with the
 * installed versionName. resultFun receives the bean only when VersionUtils reports the remote
 * version as newer. Otherwise resultFun receives null and the upgrade tip is dismissed.
 */
package app.dv.viewmodel

import android.content.Context
import android.util.Log
import app.support.VersionUtils
import com.ellerix.main.model.VersionBean

class VersionInfoHandler(
    private val context: Context,
    private val resultFun: (VersionBean?) -> Unit,
    private val viewModel: DvMainViewModel,
) : (VersionBean?) -> Unit {
    override fun invoke(version: VersionBean?) {
        Log.e("err", "getNewVersionInfo: $version")
        // A null bean or an empty ver skips the comparison and counts as no update.
        if (version != null && version.ver.isNotEmpty()) {
            val name = context.packageName
            val info = context.packageManager.getPackageInfo(name, 0)
            val localVer = info.versionName
            val remoteVer = version.ver
            val newerVersion = VersionUtils.isNewerVersion(remoteVer, localVer)
            if (newerVersion) {
                resultFun.invoke(version)
            } else {
                resultFun.invoke(null)
                viewModel.dismissUpgradeTip()
            }
            return
        }
        resultFun.invoke(null)
        viewModel.dismissUpgradeTip()
    }
}
