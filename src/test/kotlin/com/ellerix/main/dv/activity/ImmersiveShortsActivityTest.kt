package com.ellerix.main.dv.activity

import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Reference video from the create tab's button: a prompt is asked for; a picked photo and a prompt go up and become a paid job. */
@RunWith(RobolectricTestRunner::class)
class ImmersiveShortsActivityTest {
    @Test
    fun aPhotoAndAPromptBecomeAReferenceVideoJob() = onMainScreen("refer@example.com", 500) { main ->
        CreateFlow.createTab(main).mBinding.vReferGenVideo.performClick()
        val screen = AppRun.next(main, ImmersiveShortsActivity::class.java)

        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.prompt_empty), ShadowToast.getTextOfLatestToast())

        CreateFlow.pickPhoto(screen.cacheDir)
        screen.binding.etPrompt.setText("The person walks in a city")
        screen.binding.vGenerate.performClick()

        waitFor(60, 500) { AppRun.server.coinsOf("refer@example.com")!! < 500 }
        waitFor<Boolean> { screen.binding.vGenerate.isEnabled }
    }
}
