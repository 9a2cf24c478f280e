package com.ellerix.main.dv.activity

import com.ellerix.main.AppRun
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dance video (D6) from the create tab's card: a photo and the first dance become a job in the library, paid for. */
@RunWith(RobolectricTestRunner::class)
class CreateDanceActivityTest {
    @Test
    fun aPhotoBecomesADanceJobInTheLibrary() = onMainScreen("dance@example.com", 500) { main ->
        tapFeature(main, 701)
        val screen = AppRun.next(main, CreateDanceActivity::class.java)
        waitFor { screen.currentDanceInfo != null && screen.needCoins > 0 }

        screen.binding.ivToselect.performClick()
        CreateFlow.pickPhoto(screen.cacheDir)
        screen.binding.vGenerate.performClick()

        queuedInLibrary(701)
        assertEquals(500 - screen.needCoins, AppRun.server.coinsOf("dance@example.com"))
    }
}
