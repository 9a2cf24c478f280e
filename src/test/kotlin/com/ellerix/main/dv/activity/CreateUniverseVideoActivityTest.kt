/*
 * Runs the universe flow from feature card 6. A picked photo must become a finished library video
 * that costs coins. With 5 coins, no photo is refused by toast and a photo opens the store,
 * leaving the balance at 5.
 */
package com.ellerix.main.dv.activity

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

/** Universe from its feature card: a photo becomes a finished video in the library; no photo is refused, too few coins open the store. */
@RunWith(RobolectricTestRunner::class)
class CreateUniverseVideoActivityTest {
    /**
     * Opens the universe screen from its card for the given account and balance, then hands it to
     * the test.
     */
    private fun onUniverseScreen(email: String, coins: Int, job: (CreateUniverseVideoActivity) -> Unit) = onMainScreen(email, coins) { main ->
        tapFeature(main, 6)
        job(AppRun.next(main, CreateUniverseVideoActivity::class.java))
    }

    @Test
    fun aPhotoBecomesAVideoInTheLibrary() = onUniverseScreen("universe@example.com", 500) { screen ->
        CreateFlow.pickPhoto(screen.cacheDir, 0)
        // Waits until a job not in the library before the click finishes with a video.
        CreateFlow.finishesInLibrary { screen.binding.vGenerate.performClick() }
        assertTrue(AppRun.server.coinsOf("universe@example.com")!! < 500)
    }

    @Test
    fun noPhotoOrTooFewCoinsGenerateNothing() = onUniverseScreen("universe-poor@example.com", 5) { screen ->
        screen.binding.vGenerate.performClick()
        // With no photo, the click raises upload_tip at once, before any coin check.
        assertEquals(screen.getString(R.string.upload_tip), ShadowToast.getTextOfLatestToast())

        CreateFlow.pickPhoto(screen.cacheDir, 0)
        screen.binding.vGenerate.performClick()
        // The store starts only after a wait, which is why the peek is polled before the screen's
        // started intent is read.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(5, AppRun.server.coinsOf("universe-poor@example.com"))
    }
}
