/*
 * Checks whether an email can be bound: validates it locally, queries the ApiService, and
 * publishes each stage as an EmailCheckState through one LiveData that observeCheckState exposes.
 * Invalid input or no network ends before any request; otherwise 352 precedes the request, errors
 * pass through handleCheckResult, and 368 follows. Success responses are only logged.
 */
package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.ellerix.main.R
import app.viewmodel.BaseViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.dv.bean.CheckEmailRegisterBean
import kotlinx.coroutines.launch

class BindEmailViewModel : BaseViewModel() {

    val emailCheckState = MutableLiveData<EmailCheckState>()

    fun checkEmailRegister(email: String, provider: String) {
        // Assigning value is setValue, so this path must run on the main thread, and observers get
        // -412 synchronously.
        if (!isEmailValid(email)) {
            emailCheckState.value =
                EmailCheckState(-412, R.string.invalidEmailRes, null)
            return
        }
        if (!isNetworkAvailable()) {
            // Code -1 falls to the else branch, producing EmailCheckState(-1, 0, null).
            handleCheckResult(-1, null)
            return
        }

        // 352 and 368 bracket the request, and 368 is set after the call returns, whatever the
        // outcome (posted, it would replace a result posted just before it).
        emailCheckState.postValue(EmailCheckState(352, 0, null))
        viewModelScope.launch {
            Api.with(ApiService::class.java)
                .checkEmailRegister(email, provider, "200463")
                .success {
                    Log.e("BindEmailViewModel", "checkEmailRegister: $it")
                }
                .error { code, msg, data ->
                    Log.e("BindEmailViewModel", "checkEmailRegister: $code,$msg,$data")
                    handleCheckResult(code, data)
                }
            emailCheckState.setValue(EmailCheckState(368, 0, null))
        }
    }

    fun observeCheckState(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<EmailCheckState>
    ) {
        emailCheckState.observe(lifecycleOwner, observer)
    }

    private fun handleCheckResult(
        code: Int,
        data: CheckEmailRegisterBean?
    ) {
        // Server codes are remapped: 406 becomes 412 with emailExistsRes, and 412 becomes -412
        // like the local invalid-email case; any other code passes through with resource 0.
        when (code) {
            406 -> emailCheckState.postValue(EmailCheckState(412, R.string.emailExistsRes, data))
            410 -> emailCheckState.postValue(EmailCheckState(410, R.string.alreadyRegisteredRes, data))
            412 -> emailCheckState.postValue(EmailCheckState(-412, R.string.invalidEmailRes, data))
            else -> emailCheckState.postValue(EmailCheckState(code, 0, data))
        }
    }

}
