package app.bean

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's debug log, written from its callers: off until [enabledState] is set (the hidden
 * switch on the About screen does it); once on, each call whose priority is at least [level]
 * goes to logcat. log/d/debug/logDebug write at DEBUG, i/info/logI at INFO, e at ERROR.
 * Java callers reach it as AppLogger.INSTANCE or AppLogger.logger, Kotlin ones also as instance.
 */
object AppLogger {

    @JvmField
    val logger: AppLogger = this

    val instance: AppLogger get() = this

    private val enabled = AtomicBoolean(false)

    /** The lowest android.util.Log priority that is written; LogSettings.setLogLevel sets it. */
    @Volatile
    @JvmStatic
    var level: Int = Log.VERBOSE

    fun enabledState(): AtomicBoolean = enabled

    @JvmStatic
    fun log(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun logDebug(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun logI(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)

    private fun write(priority: Int, tag: String?, msg: Any?) {
        if (!enabled.get() || priority < level) return
        Log.println(priority, tag ?: "AppLogger", msg.toString())
    }
}
