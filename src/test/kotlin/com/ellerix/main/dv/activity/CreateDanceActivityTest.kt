package com.ellerix.main.dv.activity

import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import app.ui.SureLeaveDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Dance video from the create tab's card: a photo and the first dance become a job in the library, paid for; without a photo nothing is generated, and the first back press asks whether to leave. */
@RunWith(RobolectricTestRunner::class)
class CreateDanceActivityTest {
    @Test
    fun aPhotoBecomesADanceJobInTheLibrary() = onMainScreen("dance@example.com", 500) { main ->
        tapFeature(main, 701)
        val screen = AppRun.next(main, CreateDanceActivity::class.java)
        waitFor { screen.currentDanceInfo != null && screen.needCoins > 0 }

        screen.binding.vGenerate.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.uploadImageHint) }

        screen.binding.ivToselect.performClick()
        CreateFlow.pickPhoto(screen.cacheDir)
        // The first back press with a photo picked asks whether to leave.
        screen.binding.ivBack.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as? SureLeaveDialog)?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        screen.binding.vGenerate.performClick()

        queuedInLibrary(701)
        assertEquals(500 - screen.needCoins, AppRun.server.coinsOf("dance@example.com"))
    }
}
