/*
 * Checks whether a version appears in a comma-separated list of configured versions, returning
 * false for null, blank or unmatched input.
 */
package app.util3

import app.bean.AppLogger

object PackageVersionChecker {
    fun isVersionConfigured(currentVersionStr: String?, packageVersion: String): Boolean {
        if (currentVersionStr == null) {
            AppLogger.logDebug("StringUtil", "currentVersionStr is null")
            return false
        }
        if (currentVersionStr.isBlank()) {
            return false
        }
        try {
            // Entries are trimmed, so "1.0, 1.1" matches "1.1". The match is exact, so "1.1" won't
            // match "1.10".
            val versionSet = currentVersionStr.split(",", ignoreCase = false)
                .map { it.trim() }
                .toSet()
            if (versionSet.isEmpty()) {
                return false
            }
            AppLogger.logDebug("StringUtil", "versionSet = $versionSet,contains = ${versionSet.contains(packageVersion)}")
            return if (versionSet.contains(packageVersion)) {
                AppLogger.logDebug("StringUtil", "配置版本")
                true
            } else {
                AppLogger.logDebug("StringUtil", "当前版本不在配置")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when splitting, trimming or logging throws inside the try block.
        return false
    }
}
