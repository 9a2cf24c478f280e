package app.core

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Language: the row the language screen stores is the language the app then runs in and shows as chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    @Test
    fun aChosenRowComesBackAsTheAppLanguageAndAnUnknownRowChangesNothing() {
        // The app's locales go through the running AppCompat screen, as on the language screen.
        Robolectric.buildActivity(AppCompatActivity::class.java).create()
        LocaleHelper.setLanguageById(9)
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        assertEquals(9, LocaleHelper.getLanguageIndex())
        assertEquals("Español", LocaleHelper.currentLanguageName())
        // Thai, row 13, is the language the app reports, as the other rows are.
        LocaleHelper.setLanguageById(13)
        assertEquals("th", LocaleHelper.getLanguage())

        // Chinese splits by region: Taiwan is the traditional row, the mainland the simplified one.
        LocaleHelper.setLanguageById(2)
        assertEquals(2, LocaleHelper.getLanguageIndex())
        LocaleHelper.setLanguageById(1)
        assertEquals(1, LocaleHelper.getLanguageIndex())

        LocaleHelper.setLanguageById(15)
        assertEquals(1, LocaleHelper.getLanguageIndex())
    }

    @Test
    fun withNoAppLanguageTheSystemsChineseOfTaiwanIsTheTraditionalRow() {
        Robolectric.buildActivity(AppCompatActivity::class.java).create()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        val system = Locale.getDefault()
        Locale.setDefault(Locale.TAIWAN)
        try {
            assertEquals(2, LocaleHelper.getLanguageIndex())
        } finally {
            Locale.setDefault(system)
        }
    }
}
