/*
 * Runs text to video from the create tab's vText2video view. A typed prompt must become a finished
 * video in the library and cost coins. With 5 coins, an empty prompt is refused by toast and a
 * real prompt opens the store, leaving the balance at 5.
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

/** Text to video from the create tab: a prompt becomes a finished video in the library; an empty prompt is refused, too few coins open the store. */
@RunWith(RobolectricTestRunner::class)
class CreateText2VideoActivityTest {
    /**
     * This screen opens from the tab's own view rather than through a feature card, so no card id
     * is used.
     */
    private fun onText2VideoScreen(email: String, coins: Int, job: (CreateText2VideoActivity) -> Unit) = onMainScreen(email, coins) { main ->
        CreateFlow.createTab(main).mBinding.vText2video.performClick()
        job(AppRun.next(main, CreateText2VideoActivity::class.java))
    }

    @Test
    fun aPromptBecomesAFinishedVideoInTheLibrary() = onText2VideoScreen("t2v@example.com", 500) { screen ->
        screen.binding.etPrompt.setText("A cat runs on the beach")
        // finishesInLibrary notes the job ids before the click and waits for a new job with status
        // 1 and a video.
        CreateFlow.finishesInLibrary { screen.binding.vGenerate.performClick() }
        assertTrue(AppRun.server.coinsOf("t2v@example.com")!! < 500)
    }

    @Test
    fun anEmptyPromptOrTooFewCoinsGenerateNothing() = onText2VideoScreen("t2v-poor@example.com", 5) { screen ->
        screen.binding.vGenerate.performClick()
        // Read without waiting, so the empty-prompt check must run on the click, before coins are
        // looked at.
        assertEquals(screen.getString(R.string.promptEmpty), ShadowToast.getTextOfLatestToast())

        screen.binding.etPrompt.setText("A cat runs on the beach")
        screen.binding.vGenerate.performClick()
        // The store opens only after a wait, so it is started later than the click; 5 coins are
        // too few, and the balance must stay at 5.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(5, AppRun.server.coinsOf("t2v-poor@example.com"))
    }
}
