package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.dialog.SendCoinNewDialog
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.opened
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.model.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Free trial coins: a new user's start from the launcher offers them when the user comes back to the main screen; a claim credits them once, a second claim is refused. */
@RunWith(RobolectricTestRunner::class)
class SendCoinTest {
    @After
    fun close() = closeMains()

    @Test
    fun aClaimCreditsTheTrialCoinsOnce() {
        AppRun.server
        // Whoever an earlier test left signed in (and a VIP) on this install signs out first.
        UserManager.dealLogout()
        signedIn("lu@example.com", trialCoins = false)
        val main = AppRun.launchToMain()
        // On a fresh install the first resume checks the offer before the main screen marks the user new; the offer
        // comes when the user comes back to the main screen: Me, and back.
        val screen = opened.last()
        main.mBinding.ivUser.performClick()
        screen.pause()
        val mine = AppRun.next(main, MineActivity::class.java)
        screen.stop()
        mine.mBinding.ivBack.performClick()
        screen.restart().resume()
        val offer = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is SendCoinNewDialog && it.isShowing } as SendCoinNewDialog? }
        offer.vb.ivBtnBg.performClick()
        waitFor { UserManager.coinMLD.value == 60L }
        assertEquals(main.getString(R.string.sendCoinSuccess), ShadowToast.getTextOfLatestToast())

        // This install offers them no more; a second claim (an offer as DvMainViewModel raises it on another install) is refused.
        assertFalse(UserManager.getSendCoin())
        ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java].sendCoinState.value = true
        (ShadowDialog.getLatestDialog() as SendCoinNewDialog).vb.ivBtnBg.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.sendCoinFailed) }
        assertEquals(60, AppRun.server.coinsOf("lu@example.com"))
    }
}
