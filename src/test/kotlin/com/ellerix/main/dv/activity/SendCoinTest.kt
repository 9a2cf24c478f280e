package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App
import com.ellerix.main.R
import com.ellerix.main.dv.dialog.SendCoinNewDialog
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.openMain
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.model.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Free trial coins (C6): the main screen's offer, when due, credits the trial coins once; a second claim is refused. */
@RunWith(RobolectricTestRunner::class)
class SendCoinTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @After
    fun close() = closeMains()

    /** The offer as the main screen shows it once DvMainViewModel finds it due (remote config, which the stand-in leaves off). */
    private fun offer(): SendCoinNewDialog {
        ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java].sendCoinState.value = true
        return ShadowDialog.getLatestDialog() as SendCoinNewDialog
    }

    @Test
    fun aClaimCreditsTheTrialCoinsOnce() {
        signedIn("lu@example.com", trialCoins = false)
        val main = openMain().get()
        offer().vb.ivBtnBg.performClick()
        waitFor { UserManager.coinMLD.value == 60L }
        assertEquals(main.getString(R.string.sendCoinSuccess), ShadowToast.getTextOfLatestToast())

        offer().vb.ivBtnBg.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.sendCoinFailed) }
        assertEquals(60, stand.server.coinsOf("lu@example.com"))
    }
}
