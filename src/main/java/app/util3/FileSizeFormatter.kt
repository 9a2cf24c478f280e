/*
 * Formats a byte count with 1024-based units and two decimals, using Locale.US so the decimal
 * separator is always a dot.
 */
package app.util3

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object FileSizeFormatter {
    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        // For example, 1536 gives exp 1, so 1536 / 1024 = 1.50 and the result is "1.50KB"; values
        // below 1024, including negative ones, print as plain bytes.
        val exp = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
        val pre = "KMGTPE"[exp - 1] // KB, MB, GB, TB, PB, EB
        return String.format(
            Locale.US,
            "%.2f%sB",
            bytes / 1024.0.pow(exp.toDouble()),
            pre
        )
    }
}
