/*
 * Supplies the v2v folder under the app's files directory, creating it if missing.
 */
package app.dv.viewmodel

import com.ellerix.main.App
import java.io.File

object V2vDirectoryProvider : () -> File {
    override fun invoke(): File =
        File(App.instance.filesDir, "v2v").apply {
            if (!exists()) {
                mkdirs()
            }
        }
}
