package app.support

/**
 * Compares dotted version names ("4.3.2") part by part as numbers; a missing part counts as 0.
 */
object VersionUtils {
    fun isNewerVersion(remote: String?, local: String?): Boolean {
        val r = parts(remote)
        val l = parts(local)
        for (i in 0 until maxOf(r.size, l.size)) {
            val a = r.getOrElse(i) { 0 }
            val b = l.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    private fun parts(version: String?): List<Int> =
        version.orEmpty().trim().split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
