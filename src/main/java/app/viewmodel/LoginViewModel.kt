/*
 * Drives email sign-in, sign-up and social login, plus an account migration call, and reports
 * login outcomes through one LiveData whose type is either a status constant or a raw code, paired
 * with a string resource or 0. The email flows validate input on the caller's thread, then launch
 * a coroutine that sends an MD5 hex of the password and a normalised source site. Successful
 * responses go through saveUser, which fills UserManager and emits SUCCESS_LOGIN; failures go
 * through handleErrorCode. The email flows emit a start state first and COMPLETED last, after the
 * success or error handler has run.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.bean.AppLogger
import app.config.AppConfig
import app.net2.HashUtil
import app.net2.JsonHelper
import com.ellerix.main.R
import app.util3.encode
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.ThirdLoginBean
import com.ellerix.main.model.UserBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * Written with setValue from coroutines and handlers, and with postValue only for sign-in
     * validation failures, so the last value written is what a newly attached observer receives.
     */
    val state = MutableLiveData<TypeWithStringRes>()

    fun observe(owner: LifecycleOwner, observer: Observer<TypeWithStringRes>) {
        state.observe(owner, observer)
    }

    /**
     * A null or empty input is rejected here; only non-empty text reaches matchesEmail.
     */
    override fun isEmailValid(email: CharSequence?): Boolean {
        email?.let {
            return if (email.isEmpty()) {
                false
            } else {
                matchesEmail(it)
            }
        }
        return false
    }

    fun migrate() {
        // Uses a fresh MainScope instead of viewModelScope, so the request is not cancelled when
        // this view model is cleared; results are only logged and never reach state.
        MainScope().launch {
            Api.with(DreamVidApi::class.java)
                .migrate()
                .successFun {
                    AppLogger.log("ElleRix_Track", "migrate: it = $it")
                }.error { i, s ->
                    AppLogger.log("ElleRix_Track", "migrate: i = $i,s = $s")
                }
        }
    }


    fun onSignIn(email: CharSequence?, pwd: CharSequence?) {
        // Sign-in passes false to isPasswordValid, while sign-up passes true, and any validation
        // failure here maps to the generic error only.
        if (!isEmailValid(email) || !isPasswordValid(pwd, false)) {
            state.postValue(TypeWithStringRes(ERROR_GENERIC, R.string.errorGeneric))
            return
        }
        if (!isNetworkAvailable()) {
            // No request is made offline; the -1 code reaches the fallthrough of handleErrorCode,
            // so observers receive type -1 with resource 0.
            handleErrorCode(-1)
            return
        }
        viewModelScope.launch {
            state.setValue(TypeWithStringRes(Q_LOGIN, 0))
            val pwdMD5 = HashUtil.md5Hex(pwd.toString())
            var sourceSite = AppConfig.abTestKey
            // Case-insensitive prefix checks, so a key such as "Not set" or "SET_B" falls back to
            // the default site, while "campaign_a" is sent unchanged.
            if (sourceSite.isEmpty() || sourceSite.startsWith("not", true) || sourceSite.startsWith(
                    "set",
                    true
                )
            ) {
                sourceSite = "google-play"
            }
            Api.with(ApiService::class.java).signIn(
                email.toString(),
                pwdMD5,
                "",
                "200463",
                AppConfig.deviceId,
                sourceSite,
                "4"
            )
                .success {
                    saveUser(it!!)
                }.error { i, _ ->
                    handleErrorCode(i)
                }
            // Runs once the success or error handler has returned, so it follows SUCCESS_LOGIN or
            // the error state.
            state.value = TypeWithStringRes(COMPLETED, 0)
        }
    }

    /**
     * 收到错误返回码
     */
    private fun handleErrorCode(code: Int) {
        // Maps server codes to a status category and message; 409 and 209 are also logged. Any
        // code not listed, including -1, is passed through unchanged as the type with resource 0.
        when (code) {
            406 -> state.value = TypeWithStringRes(ERROR_EMAIL, R.string.error406)
            412 -> state.value = TypeWithStringRes(ERROR_EMAIL, R.string.error412)
            409, 209 -> {
                state.value = TypeWithStringRes(ERROR_GENERIC, R.string.errorGeneric)
                AppLogger.log("code", "onSignInError: $code")
            }
            415 -> state.value = TypeWithStringRes(ERROR_GENERIC, R.string.error415)
            414 -> state.value = TypeWithStringRes(ERROR_GENERIC, R.string.error414)
            410 -> state.value = TypeWithStringRes(ERROR_PWD, R.string.error410)
            -1 -> state.setValue(TypeWithStringRes(code, 0))
            else -> state.setValue(TypeWithStringRes(code, 0))
        }
    }

    private fun saveUser(user: UserBean) {
        UserManager.apply {
            login = true
            email = user.email
            // Null token and account URL are stored as empty strings, while email and source are
            // copied as given.
            token = user.token ?: ""
            accountUrl = user.account_url ?: ""
            source = user.sources_brand_id
        }
        state.setValue(TypeWithStringRes(SUCCESS_LOGIN, 0))
    }

    fun onSignUp(
        email: CharSequence?,
        pwd: CharSequence?,
        firstName: String,
        lastName: String,
        pwdConfirm: CharSequence?
    ) {
        // Checks run in order (email, strict password, confirmation match, network) and stop at
        // the first failure, each with its own status and message.
        if (!isEmailValid(email)) {
            state.value = TypeWithStringRes(ERROR_EMAIL, R.string.error412)
            return
        }
        if (!isPasswordValid(pwd, true)) {
            state.value = TypeWithStringRes(ERROR_GENERIC, R.string.errorPassword)
            return
        }
        if (!pwd.contentEquals(pwdConfirm)) {
            state.value = TypeWithStringRes(ERROR_CONFIRM, R.string.errorPasswordMismatch)
            return
        }

        if (!isNetworkAvailable()) {
            handleErrorCode(-1)
            return
        }
        viewModelScope.launch {
            val pwdMD5 = HashUtil.md5Hex(pwd.toString())
            state.setValue(TypeWithStringRes(Q_CREATE, 0))
            AppLogger.log("register", "source site = ${AppConfig.abTestKey}")
            var sourceSite = AppConfig.abTestKey
            if (sourceSite.isEmpty() || sourceSite.startsWith("not", true) || sourceSite.startsWith(
                    "set",
                    true
                )
            ) {
                sourceSite = "google-play"
            }
            // The device id fills two consecutive arguments.
            Api.with(ApiService::class.java).signUp(
                email.toString(),
                pwdMD5,
                lastName,
                firstName,
                "",
                "200463",
                AppConfig.deviceId,
                AppConfig.deviceId,
                sourceSite,
                "android"
            )
                .success { u ->
                    saveUser(u!!)
                }.error { i, _ ->
                    if (i == 406) {
                        // For sign-up, 406 is reported as a password error, whereas
                        // handleErrorCode would report it as an email error.
                        state.value = TypeWithStringRes(ERROR_PWD, R.string.error406)
                    } else {
                        handleErrorCode(i)
                    }
                }

            state.value = TypeWithStringRes(COMPLETED, 0)
        }
    }

    fun authLogin(
        provider: String,
        socialAuth: ThirdLoginBean,
        token: String,
        operateType: String
    ) {
        // Set before serialising, so the uuid is part of the JSON that becomes the signature.
        socialAuth.software_code = UserManager.publicInfo.uuid
        AppLogger.log("ElleRix_Track", "authLogin: socialAuth.software_code = ${socialAuth.software_code}")
        AppLogger.log("ElleRix_Track", "socialAuth.toString():$socialAuth")
        val json = JsonHelper.moshi.adapter(ThirdLoginBean::class.java)
        val jsonString = json.toJson(socialAuth)
        Log.d("JsonAdapter", "toJsonString: ${jsonString ?: ""}")
        val thirdJson = json.toJson(socialAuth)
        // A null JSON result is encoded as an empty string.
        val signature = (thirdJson ?: "").encode()
        viewModelScope.launch {
            Api.with(ApiService::class.java)
                .authLogin(
                    pu_source = provider,
                    signature = signature,
                    apple_udid = operateType,
                    android_api_code = token
                )
                .success {
                    AppLogger.log("ElleRix_Track", "authLogin: $it")
                    // A null body emits -1; is_bind "1" emits -100 and "2" saves the user; any
                    // other is_bind value leaves state unchanged. Unlike the email flows, no
                    // COMPLETED follows.
                    if (it != null) {
                        //  1：未绑定 2：已绑定
                        if (it.is_bind == "1") {
                            //user not found
                            state.value = TypeWithStringRes(-100, 0)
                            return@success
                        } else if (it.is_bind == "2") {
                            saveUser(
                                UserBean(
                                    it.member_id,
                                    it.email ?: "",
                                    it.token,
                                    it.account_url,
                                    it.sources_brand_id
                                )
                            )
                        }
                    } else {
                        state.value = TypeWithStringRes(-1, 0)
                    }
                }.error { i, s ->
                    handleErrorCode(i)
                    AppLogger.log("ElleRix_Track", "authLogin:$i,$s ")
                }
        }
    }


    /**
     * Observers compare the state type against these values, and that same field also carries raw
     * server codes from handleErrorCode and the -1 and -100 values from authLogin.
     */
    companion object {
        private const val COMPLETED: Int = 368
        private const val Q_LOGIN: Int = 352
        private const val SUCCESS_LOGIN: Int = 512
        private const val ERROR_EMAIL: Int = 412
        private const val ERROR_GENERIC: Int = 0x199
        private const val ERROR_PWD: Int = 410
        private const val Q_CREATE: Int = 352

        private const val ERROR_CONFIRM: Int = 304
    }
}
