/*
 * Fetches version data and posts feedback, handing each result to a caller's callback.
 * checkVersion and getNewestVersion give the caller either update details or null, and set
 * trialLiveData to true on every path that offers no update. getNewestVersion first fetches the
 * latest version string and loads the update info and URL only when that version is ahead of the
 * installed one. submitFeedback maps the request's codes to a (code, message) callback. All work
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.bean.AppLogger
import app.support.VersionUtils
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.model.ChuZhanStyleBean
import com.ellerix.main.model.UpdateVersionBean
import com.ellerix.main.model.VersionBean
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    private val tag = "MainViewModel"
    var trialLiveData = MutableLiveData<Boolean>()
    var trialFlag = MutableLiveData<Boolean>()
    val styleList: MutableList<ChuZhanStyleBean> = mutableListOf()
    private val styleLiveData = MutableLiveData<List<ChuZhanStyleBean>>()
    val styles: LiveData<List<ChuZhanStyleBean>> = styleLiveData
    val firstRun = AtomicBoolean(true)
    /**
     * This is a read-only view of progressLive from BaseViewModel, and loadingState returns the
     * same object.
     */
    val loading: LiveData<Boolean> get() = progressLive
    fun loadingState() = loading
    /**
     * Each call starts one getNewestVersion fetch and returns Unit.
     */
    fun observeUpdateInfo(activity: Context, dealShow: (info: UpdateVersionBean?) -> Unit) = getNewestVersion(activity, dealShow)

    fun checkVersion(
        activity: Context,
        language: String,
        dealShow: (info: VersionBean?) -> Unit
    ) {
        viewModelScope.launch {
            try {
                Api.with(ApiService::class.java)
                    .getNewVersionInfo("200463", language)
                    .success {
                        AppLogger.log("err", "getNewVersionInfo: $it")
                        // A null body or an empty ver counts as no update: the callback gets null
                        // and trialLiveData is set, the same outcome as the error and exception
                        // paths.
                        if (it == null || it.ver.isEmpty()) {
                            dealShow.invoke(null)
                            trialLiveData.value = true
                            return@success
                        }
                        // The versionName of this app's own package is the installed side of the
                        // comparison.
                        val currentApiVersion = activity.packageManager.getPackageInfo(
                            activity.packageName,
                            0
                        ).versionName
                        // Only a true result passes the server bean to the caller, and
                        // trialLiveData is left untouched in that case.
                        if (VersionUtils.isNewerVersion(it.ver, currentApiVersion)) {
                            dealShow.invoke(it)
                        } else {
                            dealShow.invoke(null)
                            trialLiveData.value = true
                        }
                    }.error { code, msg ->
                        AppLogger.log("err", "getNewVersionInfo: err=$code,$msg")
                        dealShow.invoke(null)
                        trialLiveData.value = true
                    }
                return@launch
            } catch (e: Exception) {
                // Exceptions thrown while building or running the request land here and give the
                // caller the same null result as a failed response.
                dealShow.invoke(null)
                trialLiveData.value = true
                AppLogger.log(tag, "getNewVersionInfo: msg:${e.message},tack:${e.printStackTrace()}")
            }

        }
    }

    fun getNewestVersion(
        activity: Context,
        dealShow: (info: UpdateVersionBean?) -> Unit
    ) {
        viewModelScope.launch {
            // The result is a plain string, and an empty string falls through to the final else as
            // no update.
            val currentVersion =
                Api.withOther(ApiService::class.java).getLatestVersion()
            AppLogger.log("最新版本", currentVersion.toString())
            if (currentVersion.isNotEmpty()) {
                val currentApiVersion =
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName

                if (VersionUtils.isNewerVersion(
                        currentVersion,
                        currentApiVersion
                    )
                ) {
                    // Both requests start before either await, so the update info and the URL load
                    // at the same time instead of one after the other.
                    val infoAsyncDef = async {
                        Api.withOther(ApiService::class.java)
                            .getUpdateInfo()
                    }
                    val urlAsyncDef = async {
                        Api.withOther(ApiService::class.java)
                            .getUpdateUrl()
                    }
                    val info = infoAsyncDef.await()
                    val url = urlAsyncDef.await()
                    // The raw info goes through processInfo before it is stored as update_info.
                    val infoResult = Api.withOther(ApiService::class.java).processInfo(info)
                    AppLogger.log("info", "getNewestVersion:${infoResult} ")
                    UpdateVersionBean().apply {
                        update_info = infoResult
                        this.url = url
                        AppLogger.log(tag,"getNewestVersion: ${update_info}")
                    }.let {
                        // If isNewerVersion("2.1.0", "2.0.5") is true, the caller gets a bean with
                        // version 2.1.0, the processed info and the fetched URL.
                        it.version = currentVersion
                        dealShow.invoke(it)
                    }
                } else {
                    dealShow.invoke(null)
                    trialLiveData.value = true
                }
            } else {
                dealShow.invoke(null)
                trialLiveData.value = true
            }
        }
    }

    fun submitFeedback(
        customer_email: String,
        content: String,
        sign: String,
        dealShow: (code: Int, msg: String?) -> Unit
    ) {
        viewModelScope.launch {
            // The outcome is read only in the error handler, because the success block does
            // nothing.
            Api.with(ApiService::class.java)
                .postFeedback(
                    "https://api.support.example/SupportCenterApi/addQuestion",
                    customer_email,
                    content,
                    sign
                )
                .success {

                }.error { errorCode, msg ->
                    when (errorCode) {
                        0 -> {
                            // Code 0 passes the server message on with code 0.
                            dealShow.invoke(0, msg)
                            AppLogger.log("ee", "postFeedback: failed,msg:$msg,code:$errorCode")
                        }

                        1 -> {
                            // Code 1 is reported to the caller as (1, null). Any other code
                            // reaches else, so the callback is never invoked for it.
                            dealShow.invoke(1, null)
                            AppLogger.log("ee", "postFeedback: succeed,msg:$msg,code:$errorCode")
                        }

                        else -> {}
                    }
                }
        }
    }
}
