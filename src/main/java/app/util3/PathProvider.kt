/*
 * getDirectory ignores its context and returns a fixed constant string.
 */
package app.util3

import android.content.Context

/**
 * 路径提供器
 *
 */
object PathProvider {

    fun getDirectory(context: Context): String {
        return ""
    }
}
