package trim

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Stand-in for the video trimmer library that the reference-video screen opens (no registry serves
 * it): create(uri)…start(activity, launcher) opens [TrimActivity], which cuts the clip with ffmpeg
 * (through the ffmpeg-kit stand-in) and hands the trimmed file back; getPath reads it.
 */
object TrimHelper {
    const val EXTRA_URI = "trim.uri"
    const val EXTRA_SCALE = "trim.scale"
    const val EXTRA_PATH = "trim.path"

    fun create(uri: String) = Builder(uri)

    fun getPath(data: Intent): String = data.getStringExtra(EXTRA_PATH) ?: ""

    class Builder(private val uri: String) {
        private var crop = false
        private var options: TrimOptions? = null

        fun crop(crop: Boolean) = apply { this.crop = crop }

        fun options(options: TrimOptions) = apply { this.options = options }

        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
            launcher?.launch(
                Intent(activity, TrimActivity::class.java)
                    .putExtra(EXTRA_URI, uri)
                    .putExtra(EXTRA_SCALE, options?.maxSide ?: 0)
            )
        }
    }
}

/** Trim settings for large videos: the longer side is scaled down to [maxSide]. */
class TrimOptions(val maxSide: Int = 1280)
