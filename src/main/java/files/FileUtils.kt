package files

import android.net.Uri
import java.io.File

/** Files behind the Uris the pickers and the cropper hand back. */
object FileUtils {

    /** The file a file Uri (such as UCrop's output) points at, or null when it has no path. */
    fun getFile(uri: Uri): File? = uri.path?.let { File(it) }
}
