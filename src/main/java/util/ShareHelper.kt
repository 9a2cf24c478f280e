package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Shares one file through the system share sheet: the stream is a content URI (AppFileProvider's),
 * which the receiving app may read.
 */
class ShareHelper private constructor(private val activity: Activity, private val type: String, private val stream: Uri?) {

    fun share() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, stream)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    class Builder(private val activity: Activity) {
        private var type = "*/*"
        private var stream: Uri? = null

        fun setType(type: String) = apply { this.type = type }
        fun setStream(stream: Uri) = apply { this.stream = stream }
        fun build() = ShareHelper(activity, type, stream)
    }
}
