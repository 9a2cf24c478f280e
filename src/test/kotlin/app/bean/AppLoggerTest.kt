/*
 * Checks through Robolectric's ShadowLog that AppLogger writes nothing while its enabled switch is
 * off, and that once the switch is on it drops calls below the level LogSettings holds.
 */
package app.bean

import android.app.Application
import android.util.Log
import app.base.LogSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLoggerTest {

    /**
     * Restores the switch and the level after each test, so the next test starts with logging off
     * and the level at VERBOSE.
     */
    @After
    fun reset() {
        AppLogger.enabledState().set(false)
        LogSettings.setLogLevel(Log.VERBOSE)
    }

    private fun logged() = ShadowLog.getLogsForTag("AppLoggerTest").map { it.type to it.msg }

    @Test
    fun writesNothingUntilSwitchedOn() {
        AppLogger.d("AppLoggerTest", "hidden")
        AppLogger.e("AppLoggerTest", "hidden too")
        assertEquals(emptyList<Pair<Int, String>>(), logged())
    }

    @Test
    fun dropsCallsBelowTheSetLevel() {
        AppLogger.enabledState().set(true)
        LogSettings.setLogLevel(Log.INFO)
        // At INFO, the log() call is dropped, while i and e pass in order.
        AppLogger.log("AppLoggerTest", "debug")
        AppLogger.i("AppLoggerTest", "info")
        AppLogger.e("AppLoggerTest", "error")
        assertEquals(listOf(Log.INFO to "info", Log.ERROR to "error"), logged())
    }
}
