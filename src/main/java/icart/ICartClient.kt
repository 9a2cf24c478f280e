/*
 * Wraps a Google billing client in coroutine calls that connect, query products, fetch invoices
 * and run one purchase at a time. requestPayment first waits for a connection through
 * checkConnectionState, then moves the shared state from 0 to 2 and launches the purchase. It then
 * suspends until the purchase callback, built in the lazy repository, resets state to 0 and
 * resumes paymentContinuation. A launch result other than 200 resets the state and returns an
 * error response at once. Connection status is cached in connectionState and is refreshed through
 * observeState only while it is CLOSED.
 */
package icart

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.ICartException
import app.billing.CartRepository
import app.billing.ConnectionState
import app.billing.PaymentResponse
import app.billing.SkuDetails
import app.billing.SkuInfo
import billing.google.GoogleBillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class ICartClient(
    context: Context, coroutineContext: CoroutineContext
) {

    // 支付状态：0 空闲，2 支付中
    private var state = AtomicInteger(0)
    /**
     * Set only by requestPayment after a launch result of 200; the purchase callback resumes it
     * with code 200 and the purchase JSON, or with the exception's code.
     */
    private var paymentContinuation: CancellableContinuation<PaymentResponse>? = null
    private val scope: CoroutineScope by lazy { CoroutineScope(coroutineContext) }
    private val cartRepository: CartRepository<*, *> by lazy {
        // The callback resets state to 0 before it checks the continuation, so a new payment can
        // start as soon as any purchase result arrives.
        GoogleBillingClient(context = context) { purchase: Purchase?, exception: ICartException? ->
            //交易回调
            compareAndSetState(newState = 0)
            // A result that arrives when no payment is waiting, or after the waiter was cancelled,
            // changes nothing beyond the state reset.
            if (paymentContinuation?.isActive == true) {
                if (purchase != null) {
                    paymentContinuation?.resume(
                        PaymentResponse(
                            code = 200, message = purchase.originalJson
                        )
                    )
                } else if (exception != null) {
                    paymentContinuation?.resume(
                        PaymentResponse(
                            code = exception.code, message = null, e = exception
                        )
                    )
                }
            }
        }
    }

    @Volatile
    var connectionState: ConnectionState = ConnectionState.CLOSED
        private set

    /**
     * 查看连接状态
     */
    suspend fun checkConnectionState(timeoutMs: Long = 5000): Boolean {
        // Resumes with true when observeState reports CONNECTED, or with false after countdown's
        // timeout; both paths check isActive, so only the first one resumes.
        return suspendCancellableCoroutine { cont ->
            this.scope.launch(Dispatchers.IO) {
                this@ICartClient.observeState {
                    if (it == ConnectionState.CONNECTED && cont.isActive) {
                        //连接状态
                        cont.resume(true)
                    }
                }
                this@ICartClient.countdown(cont = cont, result = false, timeout = timeoutMs)
            }
        }
    }

    suspend fun observeState(listener: ((ConnectionState) -> Unit)?) {
        // Once any state other than CLOSED is cached, the listener receives that value once and
        // updateState is not called again.
        if (connectionState != ConnectionState.CLOSED) {
            listener?.invoke(connectionState)
            return
        }
        this.cartRepository.updateState {
            this@ICartClient.connectionState = it
            when (it) {
                ConnectionState.CONNECTING -> {
                    listener?.invoke(ConnectionState.CONNECTING)
                }

                ConnectionState.CONNECTED -> {
                    listener?.invoke(ConnectionState.CONNECTED)
                }

                ConnectionState.CLOSED -> {
                    listener?.invoke(ConnectionState.CLOSED)
                }

                else -> {}
            }
        }
    }


    /**
     * 超时后以 result 恢复协程
     */
    private suspend fun <T> countdown(cont: CancellableContinuation<T>, result: T, timeout: Long) {
        var time = 0L
        // Time advances in 1000 ms steps: a timeout of 5000 sleeps five times, and a timeout of
        // 2500 sleeps three times (0, 1000 and 2000 are each below 2500), unless the continuation
        // completes first.
        while (cont.isActive && time < timeout) {
            time += 1000
            delay(timeMillis = 1000)
        }
        if (cont.isActive) {
            cont.resume(result)
        }
    }

    private suspend fun executePayment(
        activity: Activity, sku: SkuInfo, tag: String?, orderNo: String
    ): Int {
        val repository = this.cartRepository
        // Only the Google client can launch purchases; any other repository yields 503.
        if (repository is GoogleBillingClient) {
            return this.executePayment(repository,activity,sku,tag,orderNo)
        }
        // 非Google支付客户端
        return 503
    }
    /**
     * 执行支付
     */
    private suspend fun executePayment(
        repository:GoogleBillingClient,activity: Activity, sku: SkuInfo, tag: String?, orderNo: String
    ): Int {
        val list = repository.querySkuDetails(listOf(sku))
        // Only the first returned detail is used; a null or empty list gives 502.
        val detail = list?.takeIf { !it.isNullOrEmpty() }?.run { list[0] }
        if (detail == null) {
            // 未查询到sku
            return 502
        } else {
            // sku.type 2 selects the subscription product type, and every other value selects a
            // one-time in-app product.
            detail.productType = if (sku.type == 2) {
                "subs"
            } else {
                "inapp"
            }
            // The launch code is passed back unchanged; requestPayment treats only 200 as success.
            return repository.launchPurchase(
                activity = activity,
                skuDetails = detail,
                tag = tag ?: "",
                orderNo = orderNo
            )
        }
    }

    /**
     * 查询首个sku详情
     */
    suspend fun querySkuDetails(skuList: List<SkuInfo>): SkuDetails<ProductDetails>? {
        // A non-null repository that is not a GoogleBillingClient makes this cast throw
        // ClassCastException instead of returning null.
        return (this.cartRepository as GoogleBillingClient?)?.querySkuDetails(skuList)?.getOrNull(0)
    }

    suspend fun requestInvoice(skuType: Int, expend: Boolean):List<JSONObject> {
        // Waits up to the default 5000 ms for a connection and returns an empty list if none is
        // made.
        val state = this.checkConnectionState()
        if (!state) {
            return ArrayList()
        }
        return this.cartRepository.requestInvoice(skuType,expend)
    }

    /**
     * sku查询
     */
    suspend fun loadSkus(skuList: List<SkuInfo>): List<SkuDetails<ProductDetails>>? {
        return (this.cartRepository as GoogleBillingClient?)?.queryAllSkuDetails(skuList)
    }

    suspend fun requestPayment(
        activity: Activity, sku: SkuInfo, tag: String?, orderNo: String
    ): PaymentResponse {
        val state = this.checkConnectionState()
        val resultCode = if (state) {
            // Succeeds only when state is 0, so a second call made while a purchase is active gets
            // 510.
            val paid = this.compareAndSetState(oldState = 0, newState = 2)
            if (paid) {
                this.executePayment(activity, sku, tag, orderNo)
            } else {
                // 正在支付中
                510
            }
        } else {
            // 未连接
            504
        }
        Log.e("ICartClient", "resultCode:$resultCode")
        if (resultCode != 200) {
            // The failure codes used here are 502, 503, 504, 510, or any non-200 launch code; the
            // state is cleared so that a later call can try again.
            this.compareAndSetState(newState = 0)
            return PaymentResponse(resultCode, "", ICartException(resultCode))
        }
        //等待交易回调返回的数据
        return suspendCancellableCoroutine<PaymentResponse> { cont -> paymentContinuation = cont }
    }

    /**
     * When only newState is given, the current value is read and then compared against itself,
     * which acts as a plain set unless another thread changes state between those two steps.
     */
    private fun compareAndSetState(oldState: Int = state.get(), newState: Int): Boolean {
        return this.state.compareAndSet(oldState, newState)
    }

    companion object
}
