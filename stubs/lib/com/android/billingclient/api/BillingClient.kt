package com.android.billingclient.api

// Stand-in for Google Play Billing (the store service is not rebuilt): the members the app calls,
// answered by StoreStandIn below. The store knows no product and pays for nothing until a test's own
// call says so (StoreStandIn.addProduct, StoreStandIn.payNextPurchase).

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** The store's state: the products it sells, what it has sold, whether the next purchase is paid. */
object StoreStandIn {
    internal val products = mutableMapOf<String, ProductDetails>()
    internal val purchases = mutableListOf<Purchase>()

    @Volatile
    internal var payNext = false

    /** A product the store sells: a subscription (one offer of one phase) or a one-time product. */
    fun addProduct(productId: String, productType: String, formattedPrice: String, currencyCode: String = "USD") {
        val phase = ProductDetails.PricingPhase(formattedPrice, currencyCode)
        products[productId] = if (productType == BillingClient.ProductType.SUBS) {
            ProductDetails(productId, productType, listOf(ProductDetails.SubscriptionOfferDetails("offer-$productId", ProductDetails.PricingPhases(listOf(phase)))), null)
        } else {
            ProductDetails(productId, productType, null, ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, currencyCode))
        }
    }

    /** The next purchase completes as paid; without this call every purchase is cancelled. */
    fun payNextPurchase() {
        payNext = true
    }

    fun reset() {
        products.clear()
        purchases.clear()
        payNext = false
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, records: List<PurchaseHistoryRecord>?)
}

class Purchase(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val purchaseToken: String get() = json.optString("purchaseToken")
    val products: List<String> get() = listOf(json.optString("productId"))
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged")
}

class PurchaseHistoryRecord(val originalJson: String)

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val priceCurrencyCode: String)
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceCurrencyCode: String)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { list = productList }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchaseHistoryParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchaseHistoryParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val accountId: String, val profileId: String, val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String) {
        class Builder {
            private var details: ProductDetails? = null
            private var token = ""
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            fun build() = ProductDetailsParams(details, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var account = ""
        private var profile = ""
        private var list: List<ProductDetailsParams> = emptyList()
        fun setObfuscatedAccountId(id: String) = apply { account = id }
        fun setObfuscatedProfileId(id: String) = apply { profile = id }
        fun setProductDetailsParamsList(params: List<ProductDetailsParams>) = apply { list = params }
        fun setIsOfferPersonalized(personalized: Boolean) = apply { }
        fun build() = BillingFlowParams(account, profile, list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    private val main = Handler(Looper.getMainLooper())
    private val ok get() = BillingResult(BillingResponseCode.OK)

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    /** The store is always reachable: setup finishes at once with OK. */
    fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(ok) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.productList.mapNotNull { p -> StoreStandIn.products[p.productId]?.takeIf { it.productType == p.productType } }
        listener.onProductDetailsResponse(ok, found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = synchronized(StoreStandIn.purchases) { StoreStandIn.purchases.toList() }
        listener.onQueryPurchasesResponse(ok, owned.filter { StoreStandIn.products[it.products[0]]?.productType == params.productType })
    }

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        val owned = synchronized(StoreStandIn.purchases) { StoreStandIn.purchases.toList() }
        listener.onPurchaseHistoryResponse(ok, owned.filter { StoreStandIn.products[it.products[0]]?.productType == params.productType }.map { PurchaseHistoryRecord(it.originalJson) })
    }

    /**
     * The flow launches for a product the store sells; its outcome reaches the update listener:
     * a paid purchase only after StoreStandIn.payNextPurchase, otherwise the user cancels.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.productDetailsParamsList.firstOrNull()?.productDetails
        if (details == null || StoreStandIn.products[details.productId] == null) return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        val paid = StoreStandIn.payNext
        StoreStandIn.payNext = false
        // The outcome comes after the flow has launched, as the store's own sheet takes a moment.
        main.postDelayed({
            if (paid) {
                val purchase = Purchase(JSONObject().apply {
                    put("orderId", "GPA.stand-in-" + System.nanoTime())
                    put("packageName", activity.packageName)
                    put("productId", details.productId)
                    put("purchaseTime", System.currentTimeMillis())
                    put("purchaseState", 0)
                    put("purchaseToken", "token-" + details.productId + "-" + System.nanoTime())
                    put("obfuscatedAccountId", params.accountId)
                    put("obfuscatedProfileId", params.profileId)
                    put("acknowledged", false)
                }.toString())
                synchronized(StoreStandIn.purchases) { StoreStandIn.purchases.add(purchase) }
                listener?.onPurchasesUpdated(ok, listOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }, 500)
        return ok
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
