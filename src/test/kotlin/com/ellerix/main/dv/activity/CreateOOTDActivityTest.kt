/*
 * Runs the outfit flow from feature card 1301. One test turns a photo into a finished result shown
 * on the screen and charged. The other, with zero coins, checks that no photo gives a toast and
 * that a photo with no coins opens the store without charging.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Outfit video from the create tab's card. */
@RunWith(RobolectricTestRunner::class)
class CreateOOTDActivityTest {
    /**
     * Opens the outfit screen from its card on a main screen for the given account, then hands the
     * screen to the test.
     */
    private fun onOutfitScreen(email: String, coins: Int, job: (CreateOOTDActivity) -> Unit) = onMainScreen(email, coins) { main ->
        tapFeature(main, 1301)
        job(AppRun.next(main, CreateOOTDActivity::class.java))
    }

    @Test
    fun aPhotoInTheChosenOutfitBecomesAFinishedVideo() = onOutfitScreen("ootd@example.com", 500) { screen ->
        CreateFlow.pickPhoto(screen.cacheDir)
        screen.binding.vGenerate.performClick()
        // Waits in the longer form until the result text reads the success string; the panel and
        // charge are checked after.
        waitFor(60, 500) { screen.binding.tvResult.text == screen.getString(R.string.result_success) }
        assertEquals(View.VISIBLE, screen.binding.lySuccess.visibility)
        assertTrue(AppRun.server.coinsOf("ootd@example.com")!! < 500)
    }

    @Test
    fun withoutAPhotoItAsksForOneAndShortOfCoinsItOpensTheStore() = onOutfitScreen("ootd-poor@example.com", 0) { screen ->
        screen.binding.vGenerate.performClick()
        // Read without waiting, so the missing-photo refusal must come on the click itself.
        assertEquals(screen.getString(R.string.please_upload_image), ShadowToast.getTextOfLatestToast())

        CreateFlow.pickPhoto(screen.cacheDir)
        screen.binding.vGenerate.performClick()
        // The store start is read at once, with no wait, so it must follow the click directly. The
        // balance stays at 0.
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(0, AppRun.server.coinsOf("ootd-poor@example.com"))
    }
}
