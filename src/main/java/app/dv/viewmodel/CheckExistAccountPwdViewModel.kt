package app.dv.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.net2.HashUtil
import com.ellerix.main.R
import app.viewmodel.BaseViewModel
import app.viewmodel.TypeWithStringRes
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.model.UserBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

/**
 * Keeps two separate LiveData channels. checkAccountPassword and its error mapping write only
 * stringResLiveData. authBindEmail, its error mapping and onBindSuccess write only typeLiveData. A
 * screen must therefore observe the channel that matches the call it makes.
 */
class CheckExistAccountPwdViewModel : BaseViewModel() {
    /**
     * Public and mutable, so it can be written from outside as well as observed through
     * observeStringRes.
     */
    val stringResLiveData = MutableLiveData<TypeWithStringRes>()
    /**
     * Private, so observeTypeLabel is the only way to read it.
     */
    private val typeLiveData = MutableLiveData<TypeLabel>()

    fun observeStringRes(owner: LifecycleOwner, observer: Observer<TypeWithStringRes>) {
        stringResLiveData.observe(owner, observer)
    }

    fun observeTypeLabel(owner: LifecycleOwner, observer: Observer<TypeLabel>) {
        typeLiveData.observe(owner, observer)
    }

    fun checkAccountPassword(email: String, pwd: String) {
        // Validation runs before any loading value is posted, so an invalid password yields only
        // (409, errorDefaultRes) and no request.
        if (!isPasswordValid(pwd, false)) {
            stringResLiveData.postValue(TypeWithStringRes(409, R.string.errorDefaultRes))
            return
        }
        if (!isNetworkAvailable()) {
            // Offline, -1 falls to the else branch of the mapper and posts TypeWithStringRes(-1,
            // 0).
            onSignInErrorStringRes(-1)
            return
        }
        // For a request that goes out, observers see 352 here, then 512 or a mapped error, then
        // 368.
        stringResLiveData.value = TypeWithStringRes(352, 0)
        val signPsw: String = HashUtil.md5Hex(pwd.toString())

        // viewModelScope cancels this coroutine when the ViewModel is cleared, so no result is
        // posted after that.
        viewModelScope.launch {
            with(Api.with(ApiService::class.java).checkAccountPassword(email, signPsw, "200463")) {
                success({
                    stringResLiveData.value = TypeWithStringRes(512, 0)
                    Log.e("CheckExistAccountPwdVie", "checkAccountPassword success: $it")
                }).error { code, msg ->
                    Log.e("CheckExistAccountPwdVie", "checkAccountPassword: $code,$msg")
                    onSignInErrorStringRes(code)
                }
            }
            // Sits outside both success and error, so it follows either outcome of the call.
            stringResLiveData.value = TypeWithStringRes(368, 0)
        }
    }


    /**
     * Unlike checkAccountPassword, this does no password validation, and it hashes before the
     * network check; state is forwarded unchanged.
     */
    fun authBindEmail(email: String, pwd: String, state: String) {
        val signPsw: String = HashUtil.md5Hex(pwd.toString())
        if (!isNetworkAvailable()) {
            onSignInErrorLabel(-1)
            return
        }
        typeLiveData.value = TypeLabel(352, 0)
        viewModelScope.launch {
            with(Api.with(ApiService::class.java).authBindEmail(email, signPsw, "200463", state)) {
                success({
                    Log.e("CheckExistAccountPwdVie", "authBindEmail: $it")
                    // If the body is null, onBindSuccess returns early and typeLiveData keeps 352.
                    onBindSuccess(it)
                }).error { code, msg ->
                    Log.e("CheckExistAccountPwdVie", "authBindEmail: $code,$msg")
                    onSignInErrorLabel(code)
                }
            }
        }
    }

    /**
     * Codes 209, 409, 414 and 415 all become result type 409 and differ only in the string
     * resource. Any other code passes through with resource 0, the same result the explicit 461 to
     * 467 branches give. For example, 415 posts (409, error415Res) and 500 posts (500, 0).
     */
    private fun onSignInErrorStringRes(errorCode: Int) {
        when (errorCode) {
            209, 409 -> {
                stringResLiveData.value = TypeWithStringRes(409, R.string.errorDefaultRes)
                Log.d("code", "onSignInError: $errorCode")
            }
            414 -> stringResLiveData.value = TypeWithStringRes(409, R.string.error414Res)
            415 -> stringResLiveData.value = TypeWithStringRes(409, R.string.error415Res)
            462 -> stringResLiveData.value = TypeWithStringRes(462, 0)
            461 -> stringResLiveData.value = TypeWithStringRes(461, 0)
            464 -> stringResLiveData.value = TypeWithStringRes(464, 0)
            467 -> stringResLiveData.value = TypeWithStringRes(467, 0)
            465 -> stringResLiveData.value = TypeWithStringRes(465, 0)
            else -> stringResLiveData.value = TypeWithStringRes(errorCode, 0)
        }
    }

    /**
     * Repeats the same mapping as onSignInErrorStringRes but emits TypeLabel on typeLiveData, so a
     * change to one mapping needs the same change in the other.
     */
    private fun onSignInErrorLabel(errorCode: Int) {
        when (errorCode) {
            209, 409 -> {
                typeLiveData.value = (TypeLabel(409, R.string.errorDefaultRes))
                Log.d("code", "onSignInError: $errorCode")
            }

            414 -> typeLiveData.value = (TypeLabel(409, R.string.error414Res))
            415 -> typeLiveData.value = (TypeLabel(409, R.string.error415Res))
            462 -> typeLiveData.value = (TypeLabel(462, 0))
            461 -> typeLiveData.value = (TypeLabel(461, 0))
            464 -> typeLiveData.value = (TypeLabel(464, 0))
            467 -> typeLiveData.value = (TypeLabel(467, 0))
            465 -> typeLiveData.value = (TypeLabel(465, 0))

            else -> typeLiveData.value = (TypeLabel(errorCode, 0))

        }
    }

    private fun onBindSuccess(userBean: UserBean?) {
        userBean ?: return
        UserManager.setLogin(true)
        UserManager.setEmail(userBean.email)
        // Null token and account_url are stored as empty strings; email and sources_brand_id go in
        // as given.
        UserManager.setToken(userBean.token ?: "")
        UserManager.setAccountUrl(userBean.account_url ?: "")
        UserManager.setSource(userBean.sources_brand_id)
        // Posted only after every UserManager setter, so an observer reacting to 512 reads the
        // updated account state.
        typeLiveData.value = TypeLabel(512, 0)
    }
}
