package trim

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File

/**
 * The trimmer stand-in's screen: keeps the first [MAX_SECONDS] seconds of the picked video (scaled
 * down when asked) and returns the new file's path, or RESULT_CANCELED when ffmpeg fails.
 */
class TrimActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = Uri.parse(intent.getStringExtra(TrimHelper.EXTRA_URI) ?: "")
        val input = uri.path ?: ""
        val scale = intent.getIntExtra(TrimHelper.EXTRA_SCALE, 0)
        val output = File(File(cacheDir, "trim").apply { mkdirs() }, "${System.currentTimeMillis()}.mp4")
        val args = mutableListOf("-y", "-i", input, "-t", MAX_SECONDS.toString())
        if (scale > 0) args += listOf("-vf", "scale='min($scale,iw)':-2")
        args += output.absolutePath
        FFmpegKit.executeWithArgumentsAsync(args.toTypedArray()) { session ->
            runOnUiThread {
                if (ReturnCode.isSuccess(session.returnCode) && output.length() > 0) {
                    setResult(RESULT_OK, Intent().setData(Uri.fromFile(output)).putExtra(TrimHelper.EXTRA_PATH, output.absolutePath))
                } else {
                    setResult(RESULT_CANCELED)
                }
                finish()
            }
        }
    }

    companion object {
        const val MAX_SECONDS = 15
    }
}
