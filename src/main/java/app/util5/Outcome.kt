package app.util5

import app.core.LocaleHelper
import app.net2.NetConfig
import com.ellerix.main.model.ConfirmOrderBean

/**
 * The web pages the account, purchase and settings screens open (each caller adds the app's
 * language query), and the purchase report that follows a confirmed order: an "order_success"
 * statistics event with the order and product.
 */
object Outcome {
    private const val webHost = "https://www.vendor.example/"

    val privacyHost: String get() = webHost + "privacy/"
    val termsHost: String get() = webHost + "terms/"
    val contactHost: String get() = webHost + "support/"
    val userAgreementHost: String get() = webHost + "eula/"

    fun privacyHost(): String = privacyHost

    fun termsHost(): String = termsHost

    fun contactHost(): String = contactHost

    fun getHost(): String = webHost

    fun getEulaUrl(): String = userAgreementHost

    fun getPolicyUrl(): String = privacyHost

    fun getPrivacyUrlBase(): String = privacyHost

    /** A bought plan or coin pack (buy screen). */
    fun orderSuccess(order: ConfirmOrderBean, skuId: String) = report("buy", order, skuId)

    /** A purchase made from the Me screen. */
    fun reportOrder(order: ConfirmOrderBean, skuId: String) = report("mine", order, skuId)

    /** A purchase made from the main screen. */
    fun trackOrder(order: ConfirmOrderBean, skuId: String?) = report("main", order, skuId ?: "")

    /** The app's language tag, as the reports send it. */
    fun getLanguage(): String = LocaleHelper.getLanguage()

    /** A renewed benefit (benefits screen). */
    fun record(order: ConfirmOrderBean, permissionId: String) = report("renew", order, permissionId)

    private fun report(from: String, order: ConfirmOrderBean, product: String) {
        StatisticsUtil.onEvent(
            NetConfig.appContext, "order_success",
            mapOf(
                "from" to from,
                "product" to product,
                "order_no" to (order.order_no ?: ""),
                "price" to (order.order_price ?: ""),
                "currency" to (order.currency_code ?: "")
            )
        )
    }
}
