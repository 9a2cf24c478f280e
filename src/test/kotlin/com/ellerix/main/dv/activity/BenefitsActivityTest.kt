/*
 * Signs a user in without trial coins and records a paid order on the class-wide server. It then
 * opens the Me screen, follows its VIP row to the benefits page and checks the first listed plan
 * and the dialog behind its cancel icon.
 */
package com.ellerix.main.dv.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.NormalDialog
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.opened
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My benefits from the Me screen: the paid plan is listed, and a store plan is cancelled at the store. */
@RunWith(RobolectricTestRunner::class)
class BenefitsActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @After
    fun close() = closeMains()

    @Test
    fun thePaidPlanIsListedAndItsCancelPointsToTheStore() {
        signedIn("jo@example.com", trialCoins = false)
        stand.paidOrder("jo@example.com", "6011982")
        // Added to opened so that closeMains in @After closes it.
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().also { opened += it }.get()
        mine.mBinding.layVip.performClick()
        val page = AppRun.next(mine, BenefitsActivity::class.java)
        val rv = page.mBinding.recycleView
        // The list fills only after the server's reply, so the test waits for at least one row.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }

        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first row is built and bound through the adapter directly, so its views can be read
        // without waiting for the RecyclerView to lay it out.
        val row = adapter.createViewHolder(rv, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("1-Month", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.findViewById<ImageView>(R.id.ivPlaint).performClick()
        val dialog = ShadowDialog.getLatestDialog() as NormalDialog
        // The icon opens a NormalDialog whose text must name the store where the plan is
        // cancelled.
        assertTrue(dialog.isShowing && dialog.vb.tvValue.text.contains("Google"))
    }
}
