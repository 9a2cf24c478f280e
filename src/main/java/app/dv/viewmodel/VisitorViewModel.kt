/*
 * Handles account and visitor sign-in. Each login call sends credentials through the API service.
 * On a non-null user result it stores the user in UserManager, starts a migrate request and posts
 * a Job(-1) event on EventBus, then reports true through the callback. Visitor login falls back to
 * account login when the server answers code 406, passing the resolved channel as fromSite; any
 * other error reports false.
 */
package app.dv.viewmodel

import androidx.lifecycle.ViewModel
import app.bean.AppLogger
import app.config.AppConfig
import app.api.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.error2
import com.ellerix.kidsguard.net.successFun
import com.ellerix.kidsguard.net.successFun2
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.model.UserBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VisitorViewModel : ViewModel() {

    private fun migrate() {
        // Runs on a new MainScope, so callers don't wait for the migrate request, and its outcome
        // is only logged.
        MainScope().launch {
            val api = Api.with(DreamVidApi::class.java)
            val response = api.migrate()
            response.successFun({
                AppLogger.log("VisitorViewModel", "migrate: it = $it")
            }).error { i, s ->
                AppLogger.log("VisitorViewModel", "migrate: i = $i,s = $s")
            }
        }
    }

    fun saveUser(user: UserBean){
        UserManager.apply {
            login = true
            email = user.email
            // A null token or account URL is stored as an empty string; source and memberId are
            // assigned as they come.
            token = user.token ?: ""
            accountUrl = user.account_url ?: ""
            source = user.sources_brand_id
            memberId = user.member_id
        }
        // Because saveUser posts Job(-1) itself, every caller of it sends this event as well.
        org.greenrobot.eventbus.EventBus.getDefault().post(Job(-1) as Any)
    }

    /**
     * 账号登录，结果通过 cb 回调
     */
    suspend fun toLogin(email: String, password: String, fromSite: String, cb: suspend (success: Boolean) -> Unit) {
        val apiService = Api.with(ApiService::class.java)
        val response = apiService.login(email, password, "","200463",
            AppConfig.getAbTestKey(), fromSite, "4")
        response.successFun2 {
            // A success with no user body is answered as a failure.
            if (it == null) {
                cb(false)
                return@successFun2
            }
            migrate()
            org.greenrobot.eventbus.EventBus.getDefault().post(Job(-1) as Any)
            saveUser(it)
            cb(true)
        }.error2 { _, _ ->
            cb(false)
        }
    }
    /**
     * 访客的登录
     */
    suspend fun visitorLogin(email: String, password: String, cb: suspend (success: Boolean) -> Unit = {}) {
        var channel = AppConfig.getChannel().run {
            // An empty channel, or one containing "not" or "set" in any case (for example
            // "NOT_SET"), becomes "google-play"; any other value is kept as it is.
            if (length == 0 || contains("not",true) || contains("set",true)) "google-play" else this
        }

        val result = Api.with(ApiService::class.java).visitorLogin(email, password, "","","", "200463",
            AppConfig.getAbTestKey(), AppConfig.getAbTestKey(), channel, "android")
        result.successFun2 {
            AppLogger.log("VisitorViewModel", "注册成功")
            if (it == null) {
                cb(false)
                return@successFun2
            }
            saveUser(it)
            migrate()
            org.greenrobot.eventbus.EventBus.getDefault().post(Job(-1) as Any)
            cb(true)
        }.error2 { code, msg ->
            AppLogger.log("VisitorViewModel", "code = $code,msg = $msg")
            if (code == 406){
                AppLogger.log("VisitorViewModel", "调用登录接口进行登录")
                // On 406 the same credentials go to toLogin, and cb is answered there instead of
                // here.
                toLogin(email, password, channel, cb)
            }else {
                cb(false)
            }
        }
    }

    companion object
}
