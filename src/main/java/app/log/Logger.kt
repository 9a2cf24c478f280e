package app.log

import app.bean.AppLogger

/** The one-argument log lines of the upload, translation and billing code, through AppLogger. */
object Logger {
    private const val TAG = "Logger"

    fun d(msg: Any?) = AppLogger.d(TAG, msg)
    fun debug(msg: Any?) = AppLogger.debug(TAG, msg)
    fun log(msg: Any?) = AppLogger.log(TAG, msg)
    fun i(msg: Any?) = AppLogger.i(TAG, msg)
    fun info(msg: Any?) = AppLogger.info(TAG, msg)
    fun e(msg: Any?) = AppLogger.e(TAG, msg)
    fun error(msg: Any?) = AppLogger.e(TAG, msg)
}

/** The info line of the benefits code (BenefitsViewModel). */
fun logi(msg: Any?) = Logger.i(msg)
