/*
 * Fetches a PermissionStatus for three account contexts and hands it to a caller-supplied
 * callback, passing null when any request in the chain fails. getPermissionStatus uses the stored
 * token directly. The main-account and guest paths first log in, save the returned token through
 * NetConfig, sign a user-info request with that token and a millisecond timestamp, and then clear
 * the session token. All network work runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. Separately, state exposes an integer that only setState writes.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.api.ApiService
import app.net2.NetConfig
import app.util3.VisitorUtil
import app.util5.SignatureUtils
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.PermissionStatus
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

class UserInfoViewModel : ViewModel() {
    /**
     * Kept private so that setState is the only writer, while observers read the read-only state.
     */
    private val mutableState = MutableLiveData<Int>()
    val state: LiveData<Int> = mutableState

    /**
     * Uses UserManager.token as stored and signs only the timestamp string, whereas both login
     * paths sign the token together with the timestamp.
     */
    fun getPermissionStatus(dealShow: (PermissionStatus?) -> Unit) {
        val ts = System.currentTimeMillis()
        // The same ts string is both signed and sent, so the signature and the request always
        // carry one matching value.
        val sig = SignatureUtils.signRequest(ts.toString())

        viewModelScope.launch {
            Api.with(ApiService::class.java).getUserInfo(UserManager.token, ts.toString(), sig, "200463")
                .success {
                    dealShow(it)
                    AppLogger.log("UserInfoViewModel", "getPermissionStatus: $it")
                }.error { code, msg ->
                    dealShow(null)
                    AppLogger.log("UserInfoViewModel", "getPermissionStatus: $code,mg:$msg")
                }
        }
    }

    fun getMainPermissionStatus(dealShow: (PermissionStatus?) -> Unit) {
        // Empty or unset values fall back to "google-play"
        var abTestKey = AppConfig.abTestKey
        // Both checks ignore case, so for example "NotSet" and "" both become "google-play".
        if (abTestKey.isEmpty() || abTestKey.contains(
                "not",
                true
            ) || abTestKey.contains("set", true)
        ) abTestKey = "google-play"
        viewModelScope.launch {
            Api.with(ApiService::class.java).login(
                UserManager.mainEmail,
                UserManager.password,
                "",
                "200463",
                AppConfig.channel,
                abTestKey,
                "4"
            ).successFun2 {
                // A missing token becomes "", and that empty string is still saved and used for
                // signing.
                val token = it?.token ?: ""
                NetConfig.saveToken(token)
                val ts = System.currentTimeMillis()
                val sig = SignatureUtils.signRequest(token, ts.toString())
                Api.with(ApiService::class.java)
                    .getUserInfo(token, ts.toString(), sig, "200463")
                    .success {
                        dealShow(it)
                        AppLogger.log("UserInfoViewModel", "getMainPermissionStatus: $it")
                    }.error { code, msg ->
                        dealShow(null)
                        AppLogger.log("UserInfoViewModel", "getMainPermissionStatus: $code,msg:$msg")
                    }
            }.error { code, msg ->
                dealShow(null)
                AppLogger.log("tag", "主账号登录失败: code = $code,msg = $msg")
            }
            // Runs after the login call chain returns inside the coroutine, whether login
            // succeeded or failed.
            NetConfig.clearSessionToken()
        }
    }

    companion object {
    }

    /**
     * Assigns through value, which LiveData only allows on the main thread.
     */
    fun setState(state: Int) {
        Log.d("UserInfoViewModel", "setState: state = $state")
        mutableState.value = state
    }

    fun getGuestPermissionStatus(dealShow: (PermissionStatus?) -> Unit) {
        // Empty or unset values fall back to "google-play"
        var abTestKey = AppConfig.abTestKey
        if (abTestKey.isEmpty() || abTestKey.contains(
                "not",
                true
            ) || abTestKey.contains("set", true)
        ) abTestKey = "google-play"
        viewModelScope.launch {
            Api.with(DreamVidApi::class.java)
                .getAccountInfo()
                .successFun2 {
                    // Takes the first migrate_info entry, so null data, an empty list or a missing
                    // email all give "".
                    val email = it?.migrate_info?.getOrNull(0)?.email ?: ""
                    if (email == "") {
                        // Without an email, login is skipped and the callback gets a status with
                        // isPermission_status false instead of null.
                        dealShow(PermissionStatus().apply { isPermission_status = false })
                        return@successFun2
                    }
                    // The email from account info is paired with VisitorUtil.getVisitorName() in
                    // the argument slot that the main-account path fills with
                    // UserManager.password.
                    Api.with(ApiService::class.java).login(
                        email,
                        VisitorUtil.getVisitorName(),
                        "",
                        "200463",
                        AppConfig.channel,
                        abTestKey,
                        "4"
                    ).successFun2 {
                        val token = it?.token ?: ""
                        NetConfig.saveToken(token)

                        val ts = System.currentTimeMillis()
                        val sig = SignatureUtils.signRequest(token, ts.toString())
                        Api.with(ApiService::class.java)
                            .getUserInfo(token, ts.toString(), sig, "200463")
                            .success {
                                dealShow(it)
                                AppLogger.log(
                                    "UserInfoViewModel",
                                    "getGuestPermissionStatus: $it"
                                )
                            }.error { code, msg ->
                                dealShow(null)
                                AppLogger.log(
                                    "UserInfoViewModel",
                                    "getGuestPermissionStatus: $code,msg:$msg"
                                )
                            }
                        // Unlike the main-account path, this clear sits inside the login success
                        // block, so it is not reached when guest login fails.
                        NetConfig.clearSessionToken()
                    }.error { code, msg ->
                        AppLogger.log("tag", "游客登录失败: code = $code,msg = $msg")
                        // A guest login failure reports null, just as a user-info failure does.
                        dealShow(null)
                    }
                }.error { code, msg ->
                    AppLogger.log("userinfoViewModel", "获取游客账号失败,code = $code,msg = $msg")
                    // Failing to fetch account info also ends the chain with null, and no login is
                    // attempted.
                    dealShow(null)
                }
        }
    }
}
