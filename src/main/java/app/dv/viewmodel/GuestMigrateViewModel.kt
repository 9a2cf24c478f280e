/*
 * Converts a guest session into a registered account and moves the guest's data onto it.
 * migrateGuestAccount hashes the password, registers through guestRegister (which may switch to
 * login), stores the new session token, then migrateVisitor calls the visitor-migrate endpoint and
 * saves the user on success. Register and login outcomes pass between helpers as Result, while
 * observers follow progress through state as Idle, Loading, Done or Error. The session token set
 * before migration is cleared after the migrate call, whether it succeeds or fails.
 */
package app.dv.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.config.AppConfig
import app.api.ApiService
import app.net2.HashUtil
import app.net2.NetConfig
import app.util3.VisitorUtil
import app.viewmodel.BaseViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.model.UserBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GuestMigrateViewModel : BaseViewModel() {

    sealed class MigrateState {
        object Idle : MigrateState()
        object Loading : MigrateState()
        object Done : MigrateState()
        data class Error(val code: Int, val message: String) : MigrateState()
    }

    companion object {
        val codeRange = 4003..4005
    }

    private val _state = MutableStateFlow<MigrateState>(MigrateState.Idle)
    val state: StateFlow<MigrateState> = _state.asStateFlow()

    sealed class Result {
        data class Success(val user: UserBean) : Result()
        data class Error(val code: Int, val message: String) : Result()
    }

    /**
     * Falls back to "google-play" when the A/B key is empty or starts with "not" or "set" in any
     * case. For example, "Settings" gives "google-play", while "B2" is returned unchanged.
     */
    fun getFromSite(): String {
        val abTestKey = AppConfig.getAbTestKey()
        return if (abTestKey.isEmpty() || abTestKey.startsWith("not", true) || abTestKey.startsWith("set", true)) {
            "google-play"
        } else {
            abTestKey
        }
    }

    /**
     * Any exception thrown while registering or logging in becomes Error(-2). Other server errors
     * keep their own code and message.
     */
    private suspend fun guestRegister(email: String, password: String): Result {
        return runCatching {
            val fromSite = getFromSite()
            when (val result = register(email, password, fromSite)) {
                is Result.Success -> result
                is Result.Error -> {
                    // On code 406, log in with the same credentials instead of registering
                    if (result.code == 406) {
                        toLogin(email, password, fromSite)
                    } else {
                        result
                    }
                }
            }
        }.getOrElse {
            AppLogger.log("GuestMigrateViewModel", "注册异常: $it")
            Result.Error(-2, it.message ?: "未知错误")
        }
    }

    fun migrateGuestAccount(email: String, password: String, context: Context) {
        // The network check runs before the coroutine starts, so an offline call goes straight
        // from the current state to Error(-1) and never shows Loading.
        if (!isNetworkAvailable()) {
            _state.value = MigrateState.Error(-1, "网络错误")
            return
        }

        viewModelScope.launch {
            _state.value = MigrateState.Loading

            // The MD5 hex digest is computed once. The same value is sent to register or login and
            // is later stored as the local password through bindPassword.
            val safePassword = HashUtil.md5Hex(password)
            runCatching {
                when (val result = guestRegister(email, safePassword)) {
                    is Result.Success -> {
                        // This reads the member id held before saveUser overwrites it, so it
                        // identifies the current guest record. A blank or non-numeric id becomes
                        // 0.
                        val memberId = UserManager.memberId.toIntOrNull() ?: 0
                        AppLogger.log("GuestMigrateViewModel", "memberId = $memberId")
                        // The token is put in NetConfig only for the migrate request that follows.
                        // migrateVisitor clears it on every outcome.
                        NetConfig.saveSessionToken(result.user.token)
                        AppLogger.log("GuestMigrateViewModel", "result.user.token = ***")
                        val visitorName = VisitorUtil.buildVisitorName(context)
                        val visitorId = VisitorUtil.visitorId
                        // The visitor name and visitor id are passed in the email and password
                        // slots of the migrate call.
                        migrateVisitor(
                            memberId = memberId,
                            email = visitorName,
                            password = visitorId,
                            user = result.user,
                            bindPassword = safePassword
                        )
                    }

                    is Result.Error -> {
                        _state.value = MigrateState.Error(result.code, result.message)
                    }
                }
            }.getOrElse {
                _state.value = MigrateState.Error(-2, "发生错误: ${it.message ?: "未知错误"}")
            }
        }
    }

    private suspend fun migrateVisitor(
        memberId: Int,
        email: String,
        password: String,
        user: UserBean,
        bindPassword: String
    ) {
        runCatching {
            // The one-second pause suspends the coroutine and does not block the thread.
            delay(1000)
            Api.with(DreamVidApi::class.java).visitorMigrate(
                memberId,
                email,
                password
            ).successFun {
                AppLogger.log("GuestMigrateViewModel", "迁移成功: $it")
                // Done is published before saveUser runs, so an observer can react before
                // UserManager holds the new account.
                _state.value = MigrateState.Done
                saveUser(user, bindPassword)
                NetConfig.clearSessionToken()

            }.error { code, error ->
                NetConfig.clearSessionToken()
                _state.value = MigrateState.Error(code, "迁移失败: $error")
            }
        }.getOrElse {
            NetConfig.clearSessionToken()
            _state.value = MigrateState.Error(-2, "迁移失败: ${it.message ?: "未知错误"}")
        }
    }

    /**
     * Payment-related fields are sent as empty strings with a fixed goods id. The channel code
     * fills both tracking and brand fields.
     */
    private suspend fun register(email: String, password: String, fromSite: String): Result {
        return try {
            val response = Api.with(ApiService::class.java).register(
                email = email,
                password = password,
                txn_id = "",
                sources_pay_id = "",
                receipt_data = "",
                goods_id = "200463",
                tracking_id = AppConfig.getChannelCode(),
                sources_brand_id = AppConfig.getChannelCode(),
                from_site = fromSite,
                operating_system_tag = "android",
            )
            val data = response.data
            // Success needs both code 200 and a non-null body. A 200 with no data becomes
            // Error(200, msg), and a missing code becomes -2.
            if (response.code == 200 && data != null) {
                Result.Success(data)
            } else {
                Result.Error(response.code ?: -2, response.msg ?: "未知错误")
            }
        } catch (e: Throwable) {
            Result.Error(-2, e.message ?: "未知错误")
        }
    }

    /**
     * Null token and account URL are stored as empty strings. The Job(-1) event is posted only
     * after every field is written, so subscribers read the new account.
     */
    private fun saveUser(user: UserBean, password: String) {
        UserManager.setLogin(true)
        UserManager.email = user.email
        UserManager.password = password
        UserManager.token = user.token ?: ""
        UserManager.accountUrl = user.account_url ?: ""
        UserManager.source = user.sources_brand_id
        UserManager.memberId = user.member_id
        EventBus.getDefault().post(Job(-1))

    }

    /**
     * Sends the same hashed password and site as register. It applies the same rule: code 200 with
     * data is Success, and anything else or any throwable is Error.
     */
    private suspend fun toLogin(email: String, password: String, fromSite: String): Result {
        return try {
            val response = Api.with(ApiService::class.java).login(
                email = email,
                password = password,
                txn_id = "",
                goods_id = "200463",
                tracking_id = AppConfig.getChannelCode(),
                from_site = fromSite,
                type_login = "4"
            )
            val data = response.data
            if (response.code == 200 && data != null) {
                Result.Success(data)
            } else {
                Result.Error(response.code ?: -2, response.msg ?: "未知错误")
            }
        } catch (e: Throwable) {
            Result.Error(-2, e.message ?: "未知错误")
        }
    }
}
