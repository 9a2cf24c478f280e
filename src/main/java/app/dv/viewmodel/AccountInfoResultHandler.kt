/*
 * Applies an account-info result: it sets the lifetime-purchase flag, using false when the result
 * is null, and updates the coin count from total_integral only when a result exists.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.model.AccountInfoBean
import com.ellerix.main.model.UserManager

class AccountInfoResultHandler(
    private val viewModel: DvMainViewModel
) : (AccountInfoBean?) -> Unit {

    override fun invoke(result: AccountInfoBean?) {
        AppLogger.log(viewModel.TAG, "getAccountInfo $result")
        viewModel.setLifetimeBuy(result?.is_buy_lifetime_plan ?:false)
        result?.let {
            UserManager.updateCoin(it.total_integral.toLong())
        }
    }
}
