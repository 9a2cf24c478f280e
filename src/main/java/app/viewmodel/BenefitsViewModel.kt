/*
 * Loads the signed-in user's active benefits and cancels subscriptions, publishing results through
 * two LiveData fields. getBenefits first tries to collect permissions from a linked primary
 * account. When the stored email is valid it logs in with the stored main credentials; otherwise
 * it looks up a migrated account email and logs in with the visitor id. It then adds the
 * permissions fetched with the user's own token. The combined list goes to applyPermissions, which
 * stores one entry through UserManager, while permissions receives the whole active-only list
 * without the license-3 SKU filter.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.bean.AppLogger
import app.config.AppConfig
import app.config.SkuConfig
import app.log.logi
import app.net2.NetConfig
import app.util3.VisitorUtil
import app.util5.SignatureUtils
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.PermissionBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

class BenefitsViewModel : BaseViewModel() {
    /**
     * Type codes for CancelState: 0 means success, 1 means failure; the setter is private, so
     * outside code can only read it.
     */
    var successType = 0
        private set
    val failureType = 1

    val permissions = MutableLiveData<List<PermissionBean>>()
    /**
     * Receives one CancelState per cancelSubscribe result, with the error message on failure.
     */
    val cancelState = MutableLiveData<CancelState>()

    fun cancelSubscribe(skuId: String, code: String) {
        // The same timestamp string is both signed and sent, so the server-side check works on the
        // value that was signed; generating a second timestamp would break the match.
        val currentTimeStamp = System.currentTimeMillis()
        val sign = SignatureUtils.signRequest(currentTimeStamp.toString())
        viewModelScope.launch {
            Api.with(ApiService::class.java)
                .cancelSubscribe(
                    skuId, code, "1", "200463",
                    sign, AppConfig.getAppKey(),
                    UserManager.token, currentTimeStamp.toString()
                )
                .success {
                    cancelState.value = CancelState(successType, "")

                }
                .error { _, msg ->
                    cancelState.value = CancelState(failureType, msg ?: "")
                    logi("取消订阅失败")
                }
        }
    }

    fun refresh() {
        getBenefits()
    }

    fun getBenefits() {
        // Logged-out users get no request and no LiveData update, so observers keep their previous
        // list.
        if(!UserManager.isLogin){
            return
        }
        viewModelScope.launch {
            // A blank channel or one containing "not" or "set" in any case (for example "NOT_SET")
            // falls back to "google-play".
            var channel = AppConfig.getChannelId()
            //渠道号为空或未设置时使用google-play
            if (channel.isEmpty() ||
                channel.contains("not", true) ||
                channel.contains("set", true)
            ) {
                channel = "google-play"
            }

            //权益列表
            val allPermissions = arrayListOf<PermissionBean>()
            //查询渠道登录，替换成渠道查询到的主账号和密码重新登录
            if (VisitorUtil.isValidEmail(UserManager.getEmail())) {
                Api.with(ApiService::class.java)
                    .login(
                        UserManager.mainEmail, UserManager.password, "",
                        "200463", AppConfig.getAppKey(), channel, "4"
                    )
                    .successFun2 {
                        // A missing token becomes an empty string, which is still signed and sent.
                        val primaryToken = it?.token?:""
                        val timeStamp = System.currentTimeMillis().toString()
                        // Primary-account requests sign token plus timestamp, unlike the own-token
                        // request below, which signs only the timestamp.
                        val sign = SignatureUtils.signPayload(primaryToken, timeStamp)
                        // The primary token stays in NetConfig only around the primary-account
                        // requests and is cleared after the login chain.
                        NetConfig.setSessionToken(primaryToken)
                        Api.with(ApiService::class.java).getPermissions(
                            primaryToken, timeStamp, sign,
                            "200463", AppConfig.getAppKey()
                        ).success {
                            allPermissions.addAll(it.orEmpty().filter { f -> f.isActive })
                        }.error { code, msg ->
                            logi("$code $msg 获取个人权益失败")
                        }
                    }
                    .error { code, msg ->
                        AppLogger.log("tag", "主账号登录失败: code = ${code},msg = $msg")
                    }
                NetConfig.clearSessionToken()
            } else {
                //接口查询渠道返回信息，替换之日接口返回的主账号token替换掉当前游客账号token
                Api.with(DreamVidApi::class.java)
                    .getAccountInfo()
                    .successFun2 {
                        // Only the first migrate_info entry is used; a missing list, entry or
                        // email becomes empty and ends this branch early.
                        val primaryEmail = it?.migrate_info?.getOrNull(0)?.email ?: ""
                        if (primaryEmail.equals("")) {
                            return@successFun2
                        }
                        // The visitor id is passed in the password position for the migrated
                        // account.
                        Api.with(ApiService::class.java)
                            .login(
                                primaryEmail, VisitorUtil.visitorId, "",
                                "200463", AppConfig.getAppKey(), channel, "4"
                            )
                            .successFun2 {
                                val primaryToken = it?.token?:""
                                // The token is masked as *** in the log, or logged empty when
                                // absent.
                                AppLogger.log("tag", "token = ${if (primaryToken.isEmpty()) "" else "***"}")
                                val timeStamp = System.currentTimeMillis().toString()
                                val sign = SignatureUtils.signPayload(primaryToken, timeStamp)
                                NetConfig.setSessionToken(primaryToken)
                                Api.with(ApiService::class.java).getPermissions(
                                    primaryToken, timeStamp, sign,
                                    "200463", AppConfig.getAppKey()
                                ).success {
                                    val actives = it.orEmpty().filter { f -> f.isActive }
                                    AppLogger.log("tag", "actives = $actives")
                                    allPermissions.addAll(actives)
                                }.error { code, msg ->
                                    logi("$code $msg 获取个人权益失败")
                                }
                            }
                            .error { code, msg ->
                                AppLogger.log("tag", "游客登录失败: code = ${code},msg = $msg")
                            }
                        NetConfig.clearSessionToken()
                    }
                    .error { code, msg ->
                        AppLogger.log("benefitsViewModel", "code = ${code},msg = $msg")
                    }
            }

            //主账号或者游客登录后，用自己的token查看权益
            val timeStamp = System.currentTimeMillis()
            // Runs in both branches, so the list can hold entries from both accounts; no
            // deduplication happens here.
            Api.with(ApiService::class.java).getPermissions(
                UserManager.token, timeStamp.toString(),
                SignatureUtils.signRequest(timeStamp.toString()),
                "200463", AppConfig.getAppKey()
            ).success {
                val actives = it.orEmpty().filter { f -> f.isActive }
                AppLogger.log("tag", "actives = $actives")
                allPermissions.addAll(actives)
            }.error { code, msg ->
                logi("$code $msg 获取个人权益失败")
            }

            //查询到的所有权益均为3时清除本地权益
            if (allPermissions.all { it.license_id == "3" }) {
                UserManager.clearPermission()
            }
            applyPermissions(allPermissions)
            permissions.value = allPermissions
        }
    }


    /**
     * Failures inside are caught and printed, so a bad entry cannot crash the coroutine but may
     * leave UserManager partly updated.
     */
    private fun applyPermissions(list: List<PermissionBean>) {
        try {
            val converted = ArrayList<PermissionBean>()
            //license_id为3的权益只保留sku在配置中的
            for (permission in list) {
                val isLicense3 = ("3" == permission.license_id)
                // Only license 3 entries need their sku_id listed in SkuConfig.skuIds; with "a,b",
                // sku "b" is kept and "c" dropped. The split does not trim spaces.
                if (!isLicense3 || SkuConfig.skuIds.split(",").contains(permission.sku_id)) {
                    converted.add(permission)
                }
            }
            //取失效时间最晚的权益
            val primaryPermission = converted.toTypedArray()
                .sortedWith { o, o1 ->
                        compareValues(o1.failure_time, o.failure_time)
                }.firstOrNull()
            // Uses the unfiltered input, so it is true even if every license 3 entry was dropped
            // above.
            UserManager.setBuySku(list.isNotEmpty())
            primaryPermission?.let {
                UserManager.setPermission(it)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
