package icart

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.billing.PaymentResponse
import app.billing.SkuInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StoreStandIn
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store purchase of a plan as BaseICartActivity makes it: paid only when the test says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ICartClientTest {

    private lateinit var activity: Activity
    private lateinit var client: ICartClient

    @Before
    fun setUp() {
        StoreStandIn.reset()
        StoreStandIn.addProduct("6011152", BillingClient.ProductType.SUBS, "$69.99")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        client = ICartClient(activity, Dispatchers.IO)
    }

    /** Runs the call off the main thread while the main looper turns, as the screen's coroutine does. */
    private fun <T> await(call: suspend () -> T): T {
        val result = AtomicReference<Result<T>>()
        CoroutineScope(Dispatchers.IO).launch { result.set(runCatching { call() }) }
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) {
            result.get()?.let { return it.getOrThrow() }
            Thread.sleep(10)
            looper.idleFor(Duration.ofMillis(10))
        }
        error("no answer")
    }

    private fun pay(skuId: String): PaymentResponse =
        await { client.requestPayment(activity, SkuInfo(skuId, 2), "", "order-1") }

    @Test
    fun aPlanStaysUnpaidUnlessTheStoreIsToldToPay() {
        // The store's own answer: the user leaves the sheet, nothing is owned.
        assertEquals(505, pay("6011152").code)
        assertTrue(await { client.requestInvoice(2, false) }.isEmpty())

        StoreStandIn.payNextPurchase()
        val paid = pay("6011152")
        assertEquals(200, paid.code)
        // The owned purchase is the one the screen confirms: its sku, not yet acknowledged.
        val order = await { client.requestInvoice(2, false) }.single()
        assertEquals("6011152", order.getString("productId"))
        assertEquals(false, order.getBoolean("acknowledged"))
    }

    @Test
    fun aSkuTheStoreDoesNotSellFailsBeforeAnySheet() {
        assertEquals(502, pay("6099999").code)
    }
}
