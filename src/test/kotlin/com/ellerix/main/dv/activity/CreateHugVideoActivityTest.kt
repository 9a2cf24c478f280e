package com.ellerix.main.dv.activity

import app.ui.SureLeaveDialog
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Hug from its feature card: two photos and a prompt become a finished video in the library; a blank prompt is refused, too few coins open the store, the first back press asks whether to leave. */
@RunWith(RobolectricTestRunner::class)
class CreateHugVideoActivityTest {
    private fun onHugScreen(email: String, coins: Int, job: (CreateHugVideoActivity) -> Unit) = onMainScreen(email, coins) { main ->
        tapFeature(main, 3)
        val screen = AppRun.next(main, CreateHugVideoActivity::class.java)
        assertEquals(CreateHugVideoActivity.typeHug, screen.type)
        CreateFlow.pickPhoto(screen.cacheDir, 0)
        CreateFlow.pickPhoto(screen.cacheDir, 1)
        job(screen)
    }

    @Test
    fun twoPhotosBecomeAHugInTheLibrary() = onHugScreen("hug@example.com", 500) { screen ->
        screen.binding.etPrompt.setText(CreateHugVideoActivity.hugPrompt)
        CreateFlow.finishesInLibrary { screen.binding.vGenerate.performClick() }
        assertTrue(AppRun.server.coinsOf("hug@example.com")!! < 500)
    }

    @Test
    fun aBlankPromptOrTooFewCoinsGenerateNothing() = onHugScreen("hug-poor@example.com", 5) { screen ->
        screen.binding.etPrompt.setText("  ")
        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.promptEmptyTip), ShadowToast.getTextOfLatestToast())

        screen.binding.etPrompt.setText(CreateHugVideoActivity.hugPrompt)
        screen.binding.vGenerate.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(5, AppRun.server.coinsOf("hug-poor@example.com"))

        // The first back press with photos picked asks whether to leave.
        screen.binding.ivBack.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as? SureLeaveDialog)?.isShowing == true)
    }
}
