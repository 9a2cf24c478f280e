package com.ellerix.main.dv.activity

import androidx.appcompat.app.AppCompatDelegate
import app.core.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Language (H1): the settings screen opens the list; the row tapped becomes the app's language and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @Test
    fun aTappedRowBecomesTheAppLanguage() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        mine.mBinding.lyLanguage.performClick()
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val list = screen.mBinding.recycleView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        assertEquals(9, LocaleHelper.getLanguageIndex())
        assertTrue(screen.isFinishing)
    }
}
