package app.util

/** Text helpers the screens share. */
object StringUtils {
    fun isEqual(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)

    fun indexOf(text: String, part: String): Int = text.indexOf(part)

    /** A prompt as sent: the text without surrounding blanks. */
    fun format(text: String): CharSequence = text.trim()

    fun normalize(text: String): CharSequence = text.trim()

    fun nullIfEmpty(text: String?): String? = text?.ifEmpty { null }

    fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
