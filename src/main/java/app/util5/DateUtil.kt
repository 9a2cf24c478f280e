/*
 * Formats millisecond timestamps and Date values as text, and rewrites "yyyy-MM-dd HH:mm:ss"
 * server strings into another pattern. format and formatDate both go through format2 and then
 * getFormat. getFormat reuses one shared SimpleDateFormat for each of the five common patterns and
 * builds a new one for any other pattern. A null Date gives "".
 */
package app.util5

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * @class 常用的时间格式转换
 */
@SuppressLint("SimpleDateFormat")
object DateUtil {

    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val compactDateTimeFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
    private val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val timeFormat: DateFormat = SimpleDateFormat("HH:mm")
    private val monthDayFormat: DateFormat = SimpleDateFormat("MM-dd")

    @JvmStatic
    fun format(timemillis: Long, format: String?, mTimeZone: String): String {
        val date = Date(timemillis)
        return format2(date, format, mTimeZone)
    }

    fun format2(date: Date?, format: String?, mTimeZone: String): String {
        return if (date == null) {
            ""
        } else getFormat(format, mTimeZone).format(date)
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss") in the given pattern; text that doesn't parse is shown as it is. */
    fun formatDate(time: String?, format: String): String {
        // A null time is parsed as "", which fails. Any parse failure becomes null, so the caller
        // gets the raw text back unchanged.
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time ?: "") }.getOrNull()
        return if (date == null) time ?: "" else format2(date, format, "")
    }

    private fun getFormat(format: String?, mTimeZone: String): DateFormat {
        val df = when (format) {
            "yyyy-MM-dd" -> dateFormat
            "HH:mm" -> timeFormat
            "MM-dd" -> monthDayFormat
            "yyyy-MM-dd HH:mm" -> dateTimeFormat
            "yyyyMMddHHmmss" -> compactDateTimeFormat
            else -> SimpleDateFormat(format)
        }
        // With an empty zone name the shared formatter is returned directly and keeps the default
        // zone.
        if (mTimeZone.isEmpty()) return df
        // The clone keeps the zone change off the shared instance, so later calls without a zone
        // are unaffected.
        return (df.clone() as DateFormat).apply { timeZone = TimeZone.getTimeZone(mTimeZone) }
    }

}
