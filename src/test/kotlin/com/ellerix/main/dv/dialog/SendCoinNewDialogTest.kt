/*
 * Shows the trial-coins offer and checks that its tip text contains the configured coin reward.
 * Closing the offer leaves the claim callback uncalled; after reopening, the button claims exactly
 * once and closes the dialog.
 */
package com.ellerix.main.dv.dialog

import android.app.Application
import android.app.Activity
import app.config.AppConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The free trial coins offer: it names the reward, and only its button claims it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendCoinNewDialogTest {

    @Test
    fun theOfferNamesTheRewardAndOnlyItsButtonClaimsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var claimed = 0
        val dialog = SendCoinNewDialog(activity) { claimed++ }
        dialog.show()
        // Idling the main looper lets the dialog's posted work fill in the tip text before it is
        // read.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.vb.tvUserTip.text.contains(AppConfig.getCoinReward().toString()))

        dialog.vb.ivClose.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(claimed == 0)

        dialog.show()
        dialog.vb.ivBtnBg.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(claimed == 1)
    }
}
