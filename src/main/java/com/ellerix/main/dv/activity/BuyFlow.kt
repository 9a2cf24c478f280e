/*
 * Logs in through the visitor view model. Its callback hides loading, then calls clickPremium if
 * login succeeded or shows a toast if it failed.
 */
package com.ellerix.main.dv.activity

suspend fun loginAndHandleBuyResult(activity: BuyProductActivity, email: String, password: String) {
    activity.visitorVm.visitorLogin(email, password) { isLogin ->
        handleBuyResult(activity, isLogin)
    }
}

fun handleBuyResult(activity: BuyProductActivity, isLogin: Boolean) {
    activity.hideLoading()
    if (isLogin) {
        activity.clickPremium()
    } else {
        activity.toast("buy error!")
    }
}
