package com.ellerix.main.dv.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemCoinRuleBinding
import com.ellerix.main.model.UserManager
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

/** Rows of the Me screen (B8): my orders (C4) and the coin rules with the server's prices (C5). */
@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    /** Binds row [position] of [rv]'s adapter into a fresh holder, as the list would show it. */
    private fun row(rv: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(rv, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun myOrdersListThePaidOrderAndTheRulesShowTheServersPrices() {
        stand.signedIn("hal@example.com")
        val orderNo = stand.paidOrder("hal@example.com", "6011984")
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()

        mine.mBinding.lyOrder.performClick()
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        idleUntil { orders.mBinding.recycleView.adapter!!.itemCount > 0 }
        assertEquals(View.GONE, orders.mBinding.layEmpty.visibility)
        val order = row(orders.mBinding.recycleView, 0)
        assertEquals(orderNo, order.requireViewById<android.widget.TextView>(R.id.tv_no).text.toString())
        assertEquals("300 coins", order.requireViewById<android.widget.TextView>(R.id.tv_name).text.toString())

        mine.mBinding.lyCoin.performClick()
        val rules = Robolectric.buildActivity(CoinsRulesActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val month = { ItemCoinRuleBinding.bind(row(rules.binding.rvUsage, 8)) }
        idleUntil { month().tvUse.text.contains("500") }
        assertEquals(rules.getString(R.string.monthSku), month().tvFun.text.toString())
    }

    /** A session the server has ended (401 on the Me screen's user info) logs out and opens the sign-in form. */
    @Test
    fun anExpiredSessionLogsOutToTheSignInForm() {
        stand.signedIn("ivy@example.com")
        stand.server.expireToken(UserManager.getToken())
        Robolectric.buildActivity(MineActivity::class.java).setup()
        idleUntil { !UserManager.isLogin() }
        val app = RuntimeEnvironment.getApplication()
        val login = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        assertTrue(login.getBooleanExtra("isSignIn", false))
        assertEquals(app.getString(R.string.loggedOutTip), ShadowToast.getTextOfLatestToast())
    }
}
