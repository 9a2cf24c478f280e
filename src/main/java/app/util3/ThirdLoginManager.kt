/*
 * Runs Google sign-in for one activity and reports the outcome through an optional callback.
 * startSignIn creates the client lazily, asking for email and an ID token, and launches the
 * sign-in screen with a fixed request code. The host activity must forward its onActivityResult
 * here. The request code is then matched, and the account is read from the intent and converted to
 * a ThirdLoginBean. Any ApiException becomes a failure message.
 */
package app.util3

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.ellerix.main.dv.bean.ThirdLoginBean

/**
 * Description:第三方登录管理类
 */
class ThirdLoginManager(
    private val activity: Activity,
    private val callBack: ThirdLoginCallback?
) {
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * startSignIn and handleSignInResult both use this code. Results that carry any other request
     * code are ignored.
     */
    private val signInRequestCode = 901
    private val serverClientId =
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    interface ThirdLoginCallback {
        fun onThirdLoginSuccess(thirdInfo: ThirdLoginBean?)
        fun onThirdLoginFail(msg: String)
    }


    private fun notifySuccess(thirdInfo: ThirdLoginBean) {
        callBack?.onThirdLoginSuccess(thirdInfo)
    }


    /**
     * @return  Intent startForResult的时候用
     */
    fun getSignInIntent(): Intent {
        // The client is created on first use, so callers can ask for the intent before any sign-in
        // has started.
        if (mGoogleSignInClient == null) {
            initClient()
        }
        return mGoogleSignInClient!!.getSignInIntent()
    }

    /**
     * @param requestCode 外部调用startActivityForResult的requestCode
     * @param data Intent of onActivityResult
     * @param requestCode 外部调用startActivityForResult时的requestCode
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode isn't consulted. Success or failure is decided only from the account task
        // built from data.
        handleSignInResult(requestCode, data)
    }


    /**
     * @param requestCode 外部调用startActivityForResult的requestCode
     * @param data
     */
    private fun handleSignInResult(requestCode: Int, data: Intent?) {
        if (requestCode == signInRequestCode) {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch below
            // maps that to a callback message.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account =
                    task.getResult(ApiException::class.java)
                Log.d(
                    "ThirdLoginManager",
                    "onActivityResult: account = $account"
                )
                notifySuccess(ThirdLoginBean().GoogleSignInAccountToBean(account))
            } catch (e: ApiException) {
                e.printStackTrace()
                // SIGN_IN_FAILED gets a fixed message. Codes other than cancellation pass on the
                // exception's status message, which the template prints as "null" when it is
                // absent.
                when (e.status.statusCode) {
                    GoogleSignInStatusCodes.SIGN_IN_FAILED -> callBack?.onThirdLoginFail(
                        "Google service not available"
                    )

                    GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> callBack?.onThirdLoginFail("null")

                    else -> callBack?.onThirdLoginFail("${e.statusMessage}")
                }


            }
        }
    }

    private fun initClient() {
        if (mGoogleSignInClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .build()
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        }
    }


    fun startSignIn() {
        // Callers that launch getSignInIntent themselves must use this same request code, or
        // handleSignInResult will drop the result.
        activity.startActivityForResult(getSignInIntent(), signInRequestCode)
    }


    companion object
}
