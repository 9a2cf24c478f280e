/*
 * Checks three paths of the Me screen against the class-wide server rule. The orders row leads to
 * a list showing a paid order. The coin rules row shows a price that comes from the server. A
 * token the server has ended logs the user out to the sign-in form. Every Me screen built goes
 * into opened, so closeMains tears it down after each test. List rows are read by binding adapter
 * positions into fresh holders, which needs no layout pass.
 */
package com.ellerix.main.dv.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.opened
import com.ellerix.main.databinding.ItemCoinRuleBinding
import com.ellerix.main.model.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.AppRun

/** The Me screen: its user info call on a session the server has ended; its rows my orders and coin rules. */
@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @After
    fun close() = closeMains()

    private fun mine() = Robolectric.buildActivity(MineActivity::class.java).setup().also { opened += it }.get()

    /** Binds row [position] of [rv]'s adapter into a fresh holder, as the list would show it. */
    private fun row(rv: RecyclerView, position: Int): View {
        // The cast drops the adapter's own holder type, so createViewHolder and bindViewHolder can
        // be called for whatever view type the position has.
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(rv, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun myOrdersListThePaidOrder() {
        signedIn("hal@example.com", trialCoins = false)
        val orderNo = stand.paidOrder("hal@example.com", "6011984")
        val mine = mine()
        mine.mBinding.lyOrder.performClick()
        val orders = AppRun.next(mine, MyOrderActivity::class.java)
        waitFor { orders.mBinding.recycleView.adapter!!.itemCount > 0 }
        assertEquals(View.GONE, orders.mBinding.layEmpty.visibility)
        val order = row(orders.mBinding.recycleView, 0)
        assertEquals(orderNo, order.requireViewById<TextView>(R.id.tv_no).text.toString())
        // The row names the product bought: 6011984 shows as 300 coins.
        assertEquals("300 coins", order.requireViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(orders.getString(R.string.order_success), order.requireViewById<TextView>(R.id.tv_status).text.toString())
        // The date must read the localized prefix followed by a yyyy-MM-dd date; only the format
        // is checked, not the day.
        assertTrue(order.requireViewById<TextView>(R.id.tv_date).text.matches(Regex(orders.getString(R.string.order_created_at) + "\\d{4}-\\d{2}-\\d{2}")))
    }

    @Test
    fun theCoinRulesShowTheServersPrices() {
        // Setting 100 first means the 500 awaited below can only come from the server's prices,
        // not from a value left by an earlier test.
        AppConfig.monthSkuIntegral = 100 // the app's own figure until the server's prices come
        signedIn("kim@example.com", trialCoins = false)
        val mine = mine()
        mine.mBinding.lyCoin.performClick()
        val rules = AppRun.next(mine, CoinsRulesActivity::class.java)
        // Position 8 of the usage list is the month plan's row. Rebinding on every call lets
        // waitFor see the text change once the server's prices arrive.
        val month = { ItemCoinRuleBinding.bind(row(rules.binding.rvUsage, 8)) }
        waitFor { month().tvUse.text.contains("500") }
        assertEquals(rules.getString(R.string.monthSku), month().tvFun.text.toString())
    }

    @Test
    fun anExpiredSessionLogsOutToTheSignInForm() {
        signedIn("ivy@example.com", trialCoins = false)
        // The token is ended on the server only, so the app still counts as signed in until the Me
        // screen's user info call is refused.
        stand.server.expireToken(UserManager.getToken())
        mine()
        waitFor { !UserManager.isLogin() }
        val app = RuntimeEnvironment.getApplication()
        // Started activities are drained from the application's shadow until the login screen
        // appears. Its isSignIn extra must be true, meaning the sign-in form rather than sign-up.
        val login = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        assertTrue(login.getBooleanExtra("isSignIn", false))
        assertEquals(app.getString(R.string.loggedOutTip), ShadowToast.getTextOfLatestToast())
    }
}
