/*
 * Before each test the store class is reset and given three products, two subscriptions and one
 * one-time product, each with a price string, so the buy screen can price its plans. open builds
 * the buy screen from a plain intent and returns only when the plan list is visible and a plan is
 * selected, which tvBuy needs. In the first test the store never completes the purchase. In the
 * second, payNextPurchase is called before the tap, and the server's order is then marked paid by
 * hand. Only after that does the screen start the success page.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StoreStandIn
import com.ellerix.main.R
import com.ellerix.main.dv.adapter.DreamVidBuyNewAdapter
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Buying a plan from the buy screen and the payment success page it opens. */
@RunWith(RobolectricTestRunner::class)
class BuyProductActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Before
    fun store() {
        // Reset before the products are added, so each test starts from the same store state.
        StoreStandIn.reset()
        StoreStandIn.addProduct("6011152", BillingClient.ProductType.SUBS, "$69.99")
        StoreStandIn.addProduct("6011982", BillingClient.ProductType.SUBS, "$14.99")
        StoreStandIn.addProduct("6011984", BillingClient.ProductType.INAPP, "$7.99")
    }

    /** The buy screen as MineActivity opens it, its plans priced by the store. */
    private fun open(): BuyProductActivity {
        val page = Robolectric.buildActivity(BuyProductActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BuyProductActivity::class.java)).setup().get()
        waitFor { page.mBinding.recycleView.visibility == View.VISIBLE && (page.mBinding.recycleView.adapter as DreamVidBuyNewAdapter).selectedItem != null }
        return page
    }

    @Test
    fun aPurchaseTheStoreDoesNotCompleteCreditsNothing() {
        signedIn("eve@example.com", trialCoins = false)
        val page = open()
        page.mBinding.tvBuy.performClick()
        // With no payment set up, the purchase ends in the pay_failed toast; trialCoins = false
        // means the account still holds 0 coins.
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.pay_failed) }
        assertEquals(0, stand.server.coinsOf("eve@example.com"))
        // No success page was started.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun aPaidPlanIsCreditedAndTheSuccessPageShowsItsOrder() {
        signedIn("fay@example.com", trialCoins = false)
        val page = open()
        // This must come before the tap, so that the purchase the tap starts is the one that gets
        // paid.
        StoreStandIn.payNextPurchase()
        page.mBinding.tvBuy.performClick()
        // The order server learns of the payment from the store; the stand-in is told here.
        waitFor { stand.server.orderNumbers().isNotEmpty() }
        // single() also asserts that the tap created exactly one order.
        val orderNo = stand.server.orderNumbers().single()
        stand.server.markPaid(orderNo)
        var next: Intent? = null
        // The intent is captured inside the wait because nextStartedActivity removes it from the
        // queue; a second read would return null.
        waitFor { shadowOf(page).nextStartedActivity?.also { next = it } != null }
        assertEquals(PaySuccessActivity::class.java.name, next!!.component!!.className)
        // The plan the screen offers first: the month plan, with its coins.
        assertEquals(500, stand.server.coinsOf("fay@example.com"))

        // Built with the captured intent, so the page shows the order number that the app passed
        // along.
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, next).setup().get()
        assertEquals(orderNo, success.mBinding.tvNo.text.toString())
        assertEquals(success.getString(R.string.autoRenewOn), success.mBinding.tvAuto.text.toString())
        success.mBinding.tvMore.performClick()
        assertEquals(BenefitsActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
    }
}
