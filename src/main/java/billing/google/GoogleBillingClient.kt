/*
 * Adapts the Google Play Billing client to the app's CartRepository: it opens one connection,
 * looks up product details, lists current purchases or purchase history as JSON, and starts
 * purchase flows. Billing response codes are turned into the app's own numeric codes by
 * mapResponseCode, and these reach both the caller of launchPurchase and, for purchase results
 * that arrive later, the onUpdate callback. updateState is the only code here that connects the
 * shared billingClient, so the other calls rely on it having run first. Connection changes go to
 * whichever state listener was stored last, and product lookups post their response code to a
 * main-thread handler that can warn the user.
 */
package billing.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import app.billing.ICartException
import app.billing.CartRepository
import app.billing.ConnectionState
import app.billing.SkuDetails
import app.billing.SkuInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import billing.logging.queryProductDetails
import billing.logging.queryPurchaseHistory
import billing.logging.queryPurchases
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GoogleBillingClient(context: Context, onUpdate: (Purchase?, ICartException?) -> Unit) :
    CartRepository<ProductDetails, Purchase> {
    companion object {
        private const val TAG = "GoogleBillingClient"
    }

    private val appContext = context
    /**
     * Play calls this when a purchase flow ends. On success with a list, onUpdate gets each
     * purchase in turn. On any other code, or on success with a null list, it gets one call with a
     * null purchase and an ICartException holding the mapped code; a user cancel (1) arrives as
     * 505.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (mapResponseCode(billingResult.responseCode) == 200 && purchases != null) {
                for (purchase in purchases) {
                    onUpdate(purchase, null)
                }
            } else {
                onUpdate(null, ICartException(mapResponseCode(billingResult.responseCode)))
            }
        }
    /**
     * Built once with the purchase listener attached, so every billing flow started through this
     * client reports back through purchaseUpdateListener.
     */
    private var billingClient: BillingClient = BillingClient
            .newBuilder(context)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    /**
     * Set to true by the first updateState call and never cleared in this class, so only that call
     * starts a connection. Later calls only swap the listener.
     */
    private val needConnection: AtomicBoolean = AtomicBoolean(false)
    /**
     * Read at callback time rather than captured, so connection events reach the listener from the
     * most recent updateState call.
     */
    private val stateListener: AtomicReference<(ConnectionState) -> Unit> = AtomicReference()
    /**
     * Runs on the main looper so that the Toast is shown from the UI thread. The message's what
     * field carries a raw billing response code.
     */
    private val handler = Handler(
        Looper.getMainLooper()
    ) { msg ->
        if (-2 == msg.what) {
            //Google Play目前不可用，或设备上的Google Play版本过低。
            Toast.makeText(appContext, "google play版本不支持,请升级!!", Toast.LENGTH_LONG).show()
        }
        // Returning false lets the Handler's own handleMessage run as well. The message is not
        // treated as fully handled here.
        false
    }

    override suspend fun updateState(state: (ConnectionState) -> Unit) {
        stateListener.set(state)
        Log.e(TAG, "connection - 1，needConnection:${needConnection.get()}")
        // compareAndSet makes this block run once even if several coroutines call updateState at
        // the same time.
        if (needConnection.compareAndSet(false, true)) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e(TAG, "connection - 2，needConnection:${needConnection.get()}")
                    // Only code 0 (OK) reports CONNECTED. A failed setup sends no state at all, so
                    // the listener stays at CONNECTING.
                    if (billingResult.responseCode == 0) {
                        // The billing client is ready. You can query purchases here.
                        stateListener.get()?.invoke(ConnectionState.CONNECTED)
                        Log.e(
                            TAG, "onBillingSetupFinished: -5，needConnection:${needConnection.get()}"
                        )
                    }
                }

                override fun onBillingServiceDisconnected() {
                    stateListener.get()?.invoke(ConnectionState.CLOSED)
                    Log.e(TAG, "connection - 3，needConnection:${needConnection.get()}")
                }
            })
            // Sent on the calling thread right after startConnection is issued. The setup result
            // comes later through the callback above.
            stateListener.get()?.invoke(ConnectionState.CONNECTING)
            Log.e(TAG, "connection:-4，needConnection:${needConnection.get()} ")
        }
    }

    override suspend fun requestInvoice(
        type: Int,
        expend: Boolean
    ): List<JSONObject> {
        val invoiceList = mutableListOf<JSONObject>()
        // With expend false, only purchases the account currently holds are listed. With expend
        // true, the purchase history records are listed instead. In both cases each record's
        // original JSON is parsed into a JSONObject, and the response code is not inspected.
        if (!expend) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(toProductType(type))
                .build()
            val purchaseResult = billingClient.queryPurchases(queryPurchasesParams)
            Log.i("icart", "requestInvoice :${purchaseResult.purchasesList}")
            purchaseResult.purchasesList.forEach { purchase ->
                invoiceList.add(JSONObject(purchase.originalJson))
            }
        } else {
            val queryPurchasesHistoryParams = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(toProductType(type))
                .build()
            val purchaseHistory = billingClient.queryPurchaseHistory(queryPurchasesHistoryParams)
            Log.i("icart", "requestInvoice :${purchaseHistory.purchaseHistoryRecordList}")
            // A null history list leaves invoiceList empty rather than failing.
            purchaseHistory.purchaseHistoryRecordList?.forEach { purchase ->
                invoiceList.add(JSONObject(purchase.originalJson))
            }
        }
        Log.i("icart", "requestInvoice responseCode:${invoiceList}")
        return invoiceList
    }

    /**
     * Turns library response codes into the app's codes. For example, 0 becomes 200 and 7 becomes
     * 507, while any code not listed, such as 6 or 8, stays at the default 500.
     */
    fun mapResponseCode(responseCode: Int): Int {
        var code = 500
        when (responseCode) {
            -3 -> code = 501
            -2, 2, 3, 4 -> code = 503
            -1 -> code = 504
            0 -> code = 200
            1 -> code = 505
            5 -> code = 506
            7 -> code = 507
        }
        return code
    }

    /**
     * Only 1 maps to "inapp". Every other value, including 0 and 2, maps to "subs".
     */
    fun toProductType(type: Int): String {
        return if (type == 1) {
            "inapp"
        } else {
            "subs"
        }
    }

    override suspend fun querySkuDetails(skuList: List<SkuInfo>): List<SkuDetails<ProductDetails>> {
        // Reads skuList[0] for logging, so an empty list throws before any query is made.
        Log.e("loadSkuPrepaid", "loadSkuPrepaid  skuid=${skuList[0].skuId},type=${skuList[0].type}")
        val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        skuList.forEach { skuInfo: SkuInfo ->
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuInfo.skuId)
                    .setProductType(toProductType(skuInfo.type))
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        // leverage queryProductDetails Kotlin extension function
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
        val result = mutableListOf<SkuDetails<ProductDetails>>()
        // A null details list leaves the result empty. Products Play does not return are simply
        // absent, so the result can be shorter than skuList.
        productDetailsResult.productDetailsList?.forEach {
            result.add(SkuDetails(it.productId, it))
        }
        Log.i("icart", "loadSkuPrepaid responseCode:${productDetailsResult.billingResult.responseCode}")
        Log.i(
            "icart", "loadSkuPrepaid debugMessage:${productDetailsResult.billingResult.debugMessage}"
        )
        Log.i("icart", "loadSkuPrepaid:${result}")
        // Posts the raw response code; the handler shows its Toast only for -2.
        handler.sendEmptyMessage(productDetailsResult.billingResult.responseCode)
        return result
    }

    suspend fun queryAllSkuDetails(skuList: List<SkuInfo>): List<SkuDetails<ProductDetails>> {
        Log.e("loadSkuPrepaid", "loadSkuPrepaid  skuid=$skuList,type=$skuList")

        // Unlike toProductType, only type 1 is taken as "inapp" here and only type 2 as "subs".
        // Entries with any other type go into neither query.
        val inAppParamsProductList = skuList.filter{
            it.type == 1
        }.map{
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.skuId)
                .setProductType("inapp")
                .build()
        }
        // query inapp SKUs details
        val inAppQueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(inAppParamsProductList)
                .build()

        val subsParamsProductList = skuList.filter{
            it.type == 2
        }.map{
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.skuId)
                .setProductType("subs")
                .build()
        }
        // query subs SKUs details
        val subsQueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(subsParamsProductList)
                .build()
        // The two queries run one after the other on the IO dispatcher, subs first. The result
        // lists subs details before in-app details.
        val subsParamsDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(subsQueryProductDetailsParams)
        }
        val inAppParamsDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(inAppQueryProductDetailsParams)
        }

        val result = mutableListOf<SkuDetails<ProductDetails>>()
        subsParamsDetailsResult.productDetailsList?.forEach {
            result.add(SkuDetails(it.productId, it))
        }
        inAppParamsDetailsResult.productDetailsList?.forEach {
            result.add(SkuDetails(it.productId, it))
        }
        Log.i("icart", "subsParamsDetailsResult responseCode:${subsParamsDetailsResult.billingResult.responseCode}")
        Log.i(
            "icart", "subsParamsDetailsResult debugMessage:${subsParamsDetailsResult.billingResult.debugMessage}"
        )
        Log.i("icart", "inAppParamsDetailsResult responseCode:${inAppParamsDetailsResult.billingResult.responseCode}")
        Log.i(
            "icart", "inAppParamsDetailsResult debugMessage:${inAppParamsDetailsResult.billingResult.debugMessage}"
        )
        Log.i("icart", "loadSkuPrepaid:${result}")
        // Only the subs query's code is posted, so a -2 from the in-app query alone shows no
        // Toast.
        handler.sendEmptyMessage(subsParamsDetailsResult.billingResult.responseCode)
        return result
    }

    override suspend fun launchPurchase(
        activity: Activity,
        skuDetails: SkuDetails<ProductDetails>,
        tag: String,
        orderNo: String,
    ): Int {
        Log.e(TAG, "orderNo:${orderNo}")
        // The order number is wrapped in a small JSON string and passed as both the account id and
        // the profile id of the flow.
        val accountInfo = "{\"order_no\":\"${orderNo}\"}"
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(skuDetails.details)
        if(skuDetails.productType == "subs"){
            // Subscriptions use the first offer's token. When there are no offers, an empty string
            // is passed.
            productDetailsParamsBuilder.setOfferToken(skuDetails.details.subscriptionOfferDetails?.getOrNull(0)?.offerToken?: "")
        }
        val productDetailsParams = productDetailsParamsBuilder.build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(accountInfo)
            .setObfuscatedProfileId(accountInfo)
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .setIsOfferPersonalized(true)
            .build()
        // The returned code only tells whether the flow started. The purchase outcome arrives
        // later through purchaseUpdateListener.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        return mapResponseCode(billingResult.responseCode)
    }

}
