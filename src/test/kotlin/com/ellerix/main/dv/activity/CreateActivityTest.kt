/*
 * onCreateScreen signs in with the given coins, taps the create tab's vNanoBanana card, waits for
 * the prompt fragment, picks photo 0 and then runs the test body on the screen. Three cases
 * follow: an empty prompt and then a filled one, back with a photo chosen, and too few coins.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Image to video from the create tab: a photo and a prompt become a finished video, an empty prompt refused first; too few coins open the store. */
@RunWith(RobolectricTestRunner::class)
class CreateActivityTest {
    private fun onCreateScreen(email: String, coins: Int, job: (CreateActivity) -> Unit) = onMainScreen(email, coins) { main ->
        CreateFlow.createTab(main).mBinding.vNanoBanana.performClick()
        val screen = AppRun.next(main, CreateActivity::class.java)
        // setPrompt and the prompt check need this fragment, which appears after the screen is set
        // up.
        waitFor { screen.getPromptFragment() != null }
        CreateFlow.pickPhoto(screen.cacheDir, 0)
        job(screen)
    }

    @Test
    fun aPhotoAndAPromptBecomeAFinishedVideo() = onCreateScreen("i2v@example.com", 500) { screen ->
        screen.binding.vGenerate.performClick()
        // Waits for any toast first, then asserts which one it is.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.errorNoPrompt), ShadowToast.getTextOfLatestToast())

        screen.getPromptFragment()!!.setPrompt("The person waves")
        screen.binding.vGenerate.performClick()
        // The job the screen watches must reach status 1 before the coin balance is read.
        waitFor(60, 500) { screen.vm.jobInfo.value?.status == 1 }
        assertTrue(AppRun.server.coinsOf("i2v@example.com")!! < 500)
    }

    @Test
    fun backWithAPhotoAsksBeforeLeaving() = onCreateScreen("i2v-back@example.com", 500) { screen ->
        waitFor { screen.imgPath.isNotEmpty() }
        screen.onBackPressed()
        assertTrue(screen.leaveDialog.isShowing)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun tooFewCoinsOpenTheStore() = onCreateScreen("i2v-poor@example.com", 5) { screen ->
        screen.getPromptFragment()!!.setPrompt("The person waves")
        screen.binding.vGenerate.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity on the
        // next line still returns it.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The balance stays at 5, so nothing was charged.
        assertEquals(5, AppRun.server.coinsOf("i2v-poor@example.com"))
    }
}
