/*
 * Builds a SpannableStringBuilder over the full text and styles given substrings in it. highlight
 * colors and rescales each one, while enlarge only rescales. Only the first occurrence of each
 * substring, found with indexOf, is styled. An exception inside the loop is caught and logged. The
 * builder is still returned, carrying the spans set before the failure.
 */
package app.util5

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import app.bean.AppLogger

object SpanUtil {
    /** The buy list's call form of this object. */
    val instance: SpanUtil get() = this

    /**
     * 高亮
     */
    fun highlight(
        totalText: String,
        color: Int,
        scale: Float,
        vararg strs: String
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(totalText)
        try {
            for (i in strs) {
                // Fresh span objects for each substring, since setting the same span object again
                // moves it instead of adding a second one.
                val colorSpan = ForegroundColorSpan(color)
                val sizeSpan = RelativeSizeSpan(scale)
                // A substring that is not present gives start -1; "ab" would give end 1. setSpan
                // then throws, and all later substrings stay unstyled.
                val start = totalText.indexOf(i)
                val end = start + i.length
                ssb.setSpan(
                    colorSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.d("SpanUtil","totalText = $totalText,strs = ${strs.contentToString()}")
        }

        return ssb
    }

    fun enlarge(totalText: String, scale: Float, vararg strs: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(totalText)
        try {
            for (i in strs) {
                val sizeSpan = RelativeSizeSpan(scale)
                // Same lookup as in highlight: a missing substring throws, and the remaining ones
                // are skipped.
                val start = totalText.indexOf(i)
                val end = start + i.length
                ssb.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.d("SpanUtil","totalText = $totalText,strs = ${strs.contentToString()}")
        }

        return ssb
    }
}
