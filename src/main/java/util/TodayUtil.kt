package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as "yyyy-MM-dd", the key of the per-day counters. */
object TodayUtil {
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
