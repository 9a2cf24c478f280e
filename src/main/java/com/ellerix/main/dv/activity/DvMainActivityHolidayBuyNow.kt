/*
 * Handles a holiday buy-now tap: a logged-in user starts payment with the product id as text and
 * sees a loading indicator, while anyone else is sent to the login page.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import kotlin.jvm.internal.Lambda

class DvMainActivityHolidayBuyNow(val activity: DvMainActivity) :
    Lambda<Unit>(2),
    Function2<Int, String, Unit> {
    override fun invoke(productId: Int, link: String) {
        if (UserManager.isLogin()) {
            activity.goGooglePay(productId.toString(), 2)
            activity.showLoading()
        } else {
            LoginActivity.openLoginPage(activity)
        }
    }
}
