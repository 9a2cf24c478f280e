package app.support

import android.text.TextUtils
import android.util.Log

object Logger {

    /**
     * 8 is above every level printLog handles (VERBOSE 2 to ERROR 6, and 7), so nothing is logged
     * until setLogLevel lowers it.
     */
    private var logLevel: Int = 8 // Default log level can be set by the application

    /**
     * Set the log level globally.
     *
     * @param level the log level to set.
     */
    fun setLogLevel(level: Int) {
        // Types below the level are dropped: Log.DEBUG (3) keeps DEBUG to ERROR and drops VERBOSE.
        logLevel = level
    }

    /**
     * Get the default tag for logging if none is provided.
     *
     * @return the default tag.
     */
    private fun getDefaultTag(): String {
        return Logger::class.java.simpleName
    }

    /**
     * Generic log function that handles the log level checks and logs the message.
     *
     * @param type the log level.
     * @param tag the tag to be used in the log.
     * @param msg the log message.
     */
    private fun log(type: Int, tag: String, msg: String) {
        // Do not log if the log level is set higher than the type
        if (logLevel > type) return

        // Skip if message or tag is empty
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(tag)) return

        // Handle logging for long messages (exceeding 3000 characters)
        if (msg.length > 3000) {
            // Splits the message into 3000-char pieces to stay under logcat's per-entry limit, so
            // 7000 chars print as 3000, 3000 and 1000.
            var i = 0
            while (i < msg.length) {
                val substring = msg.substring(i, minOf(msg.length, i + 3000))
                printLog(type, tag, substring)
                i += 3000
            }
        } else {
            printLog(type, tag, msg)
        }
    }

    /**
     * Print the log based on the specified log type.
     *
     * @param type the log level.
     * @param tag the tag to be used in the log.
     * @param msg the log message.
     */
    private fun printLog(type: Int, tag: String, msg: String) {
        when (type) {
            Log.VERBOSE -> Log.v(tag, msg)
            Log.DEBUG -> Log.d(tag, msg)
            Log.INFO -> Log.i(tag, msg)
            Log.WARN -> Log.w(tag, msg)
            Log.ERROR -> Log.e(tag, msg)
            // logInfo passes through log again, adding another "/Logger" to the tag and another
            // leading space.
            7 -> logInfo(tag, msg) // level 7 is passed on to logInfo
            else -> {}
        }
    }

    /**
     * Log a debug message.
     *
     * @param tag the tag to be used in the log.
     * @param msg the debug message.
     */
    fun logDebug(tag: String, msg: String) {
        log(Log.DEBUG, "$tag/${getDefaultTag()}", " $msg")
    }

    /**
     * Log an info message.
     *
     * @param tag the tag to be used in the log.
     * @param msg the info message.
     */
    fun logInfo(tag: String, msg: String) {
        log(Log.INFO, "$tag/${getDefaultTag()}", " $msg")
    }

    /**
     * Log an error message with the default tag.
     *
     * @param msg the error message.
     */
    fun logError(msg: String) {
        log(Log.ERROR, getDefaultTag(), msg)
    }
}
