/*
 * Builds exception text from the file, then " -> other" and ": reason" when present, giving for
 * example "a.txt -> b.txt: exists".
 */
package app.io

import java.io.File

internal fun fileMessage(file: File, other: File?, reason: String?): String =
    buildString {
        append(file)
        if (other != null) {
            append(" -> ")
            append(other)
        }
        if (reason != null) {
            append(": ")
            append(reason)
        }
    }
