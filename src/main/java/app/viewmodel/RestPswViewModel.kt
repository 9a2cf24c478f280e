/*
 * Runs a password reset flow with two requests, one to send a code and one to reset the password,
 * and publishes each outcome as a RestState through one LiveData. Each request checks connectivity
 * first, then calls ApiService inside viewModelScope. Observers see -101 before the call, then a
 * success type (10 for sendCode, 8 for resetPsw) or an error mapped by handleError, then -102.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import app.api.ApiService
import app.config.AppConfig
import app.net2.HashUtil
import com.ellerix.main.R
import kotlinx.coroutines.launch

class RestPswViewModel : BaseViewModel() {

    /**
     * LiveData keeps only the latest value, so an observer that attaches late sees just the last
     * state, such as -102.
     */
    val state = MutableLiveData<RestState>()

    fun observe(owner: LifecycleOwner, observer: Observer<RestState>) {
        state.observe(owner, observer)
    }

    fun resetPsw(email: String, code: String, psw: String) {
        if (!isNetworkAvailable()) {
            // Without a network no request starts, and observers get type -1 with no message.
            state.value = RestState(-1, 0)
            return
        }
        // The password is sent as an MD5 hex digest rather than as plain text.
        val pwd = HashUtil.md5Hex(psw.toString())
        viewModelScope.launch {
            state.value = RestState(-101, 0)
            val ret = Api.with(ApiService::class.java).resetPsw(email, code, pwd,  "200463",AppConfig.abTestKey)
            ret.success {
                state.value = RestState(8, 0)
            }.error { code, _ ->
                handleError(code)
            }
            // This is set after the success or error state whenever the call returns, so it closes
            // every request that completes.
            state.value = RestState(-102, 0)
        }
    }

    fun sendCode(email: CharSequence?) {
        if (!isNetworkAvailable()) {
            state.value = RestState(-1, 0)
            return
        }
        viewModelScope.launch {
            state.value = RestState(-101, 0)
            // A null email becomes the string "null" through toString and is sent as is.
            val ret = Api.with(ApiService::class.java).sendCode(email.toString(), "1", "200463",AppConfig.abTestKey)
            ret.success {
                state.value = RestState(10, 0)
            }.error { code, _ ->
                handleError(code)
            }
            state.value = RestState(-102, 0)
        }
    }

    // Maps a server error code to a state type and message resource.
    private fun handleError(code: Int) {
        // Server codes collapse into fewer state types. For example, 410 or 411 becomes
        // RestState(412, ERROR_410_411), and an unlisted code such as 500 passes through as
        // RestState(500, 0).
        when (code) {
            414 -> {
                state.value = RestState(
                    409, R.string.ERROR_414
                )
            }
            415 -> {
                state.value = RestState(
                    409, R.string.ERROR_415
                )
            }
            421 -> {
                state.value = RestState(
                    410, R.string.ERROR_421
                )
            }
            410,411 -> {
                state.value = RestState(
                    412, R.string.ERROR_410_411
                )
            }
            412 -> {
                state.value = RestState(
                    412, R.string.ERROR_412
                )
            }
            else -> {
                state.value = RestState(code, 0)
            }
        }
    }

    override fun isEmailValid(email: CharSequence?): Boolean {
        // Null or empty input fails before the inherited pattern match runs.
        if (email.isNullOrEmpty()) {
            return false
        }
        return matchesEmail(email)
    }

    override fun isPasswordValid(pwd: CharSequence?, isSignUp: Boolean): Boolean {
        // isSignUp is not used here, and a password must pass both the format check and the
        // character check.
        if (pwd.isNullOrEmpty()) {
            return false
        }
        return isPasswordFormatValid(pwd) && isPwdCharsValid(pwd)
    }

    companion object {

    }
}
