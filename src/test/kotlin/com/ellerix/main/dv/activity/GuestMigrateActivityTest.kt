package com.ellerix.main.dv.activity

import android.view.View
import app.util3.VisitorUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StoreStandIn
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.adapter.DreamVidBuyNewAdapter
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.model.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A guest who paid links an e-mail from the payment success page, from the launcher; the purchase moves to the e-mail account. */
@RunWith(RobolectricTestRunner::class)
class GuestMigrateActivityTest {
    @After
    fun close() = closeMains()

    @Test
    fun aPayingGuestBecomesAnEmailAccount() {
        withDeviceId()
        UserManager.dealLogout()
        StoreStandIn.reset()
        StoreStandIn.addProduct("6011152", BillingClient.ProductType.SUBS, "$69.99")
        StoreStandIn.addProduct("6011982", BillingClient.ProductType.SUBS, "$14.99")
        StoreStandIn.addProduct("6011984", BillingClient.ProductType.INAPP, "$7.99")
        val server = AppRun.server
        val main = AppRun.launchToMain()
        main.mBinding.ivVip.performClick()
        val buy = AppRun.next(main, BuyProductActivity::class.java)
        waitFor { (buy.mBinding.recycleView.adapter as DreamVidBuyNewAdapter).selectedItem != null }
        val before = server.orderNumbers().toSet()
        StoreStandIn.payNextPurchase()
        buy.mBinding.tvBuy.performClick()
        // The order server learns of the payment from the store; the stand-in is told here.
        server.markPaid(waitFor { (server.orderNumbers() - before).singleOrNull() })
        waitFor { shadowOf(buy).peekNextStartedActivity() }
        val success = AppRun.next(buy, PaySuccessActivity::class.java)
        // The guest account's e-mail doesn't give away its password.
        assertFalse(UserManager.getEmail().contains(VisitorUtil.getVisitorPwd()))
        waitFor { success.mBinding.tvLinkEmail.run { visibility == View.VISIBLE && hasOnClickListeners() } }
        success.mBinding.tvLinkEmail.performClick()
        val page = AppRun.next(success, GuestMigrateActivity::class.java)

        page.binding.etEmail.setText("kim@example.com")
        page.binding.etPwd.setText("abc")
        page.binding.tvBind.performClick()
        assertEquals(page.getString(R.string.password_length_error), page.binding.tvPwdTip.text.toString())

        page.binding.etPwd.setText("secret12")
        page.binding.tvBind.performClick()
        waitFor { page.isFinishing }
        assertEquals(page.getString(R.string.migrate_success), ShadowToast.getTextOfLatestToast())
        assertEquals("kim@example.com", UserManager.getEmail())
        // The month plan, coins and all, bought by the guest, is the e-mail account's now: My benefits lists it.
        assertEquals(500, server.coinsOf("kim@example.com"))
        main.mBinding.ivUser.performClick()
        val mine = AppRun.next(main, MineActivity::class.java)
        mine.mBinding.layVip.performClick()
        val benefits = AppRun.next(mine, BenefitsActivity::class.java)
        waitFor { (benefits.mBinding.recycleView.adapter?.itemCount ?: 0) > 0 }
    }
}
