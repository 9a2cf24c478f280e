package com.ellerix.main.dv.activity

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.core.LocaleHelper
import com.ellerix.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Language: the settings screen opens the list; the row tapped becomes the app's language, the app's texts
 * follow it (values-<qualifier>/strings.xml), and the screen closes.
 */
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
        // The main screen's tab title under that locale. Robolectric's per-app locales (SDK 33+: the system's locale
        // manager) do not reach new screens, so the resources are read through a configuration with that locale.
        val config = Configuration(screen.resources.configuration).apply { setLocale(AppCompatDelegate.getApplicationLocales()[0]) }
        assertEquals("Biblioteca", screen.createConfigurationContext(config).getString(R.string.dv_navi_library))
        assertTrue(screen.isFinishing)
    }
}
