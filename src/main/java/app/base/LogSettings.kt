package app.base

import app.bean.AppLogger

/** The level App sets at start for AppLogger: calls below this android.util.Log priority are dropped. */
object LogSettings {
    @JvmStatic
    fun setLogLevel(level: Int) {
        AppLogger.level = level
    }
}
