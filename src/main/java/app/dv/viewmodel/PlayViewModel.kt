/*
 * Drives a video playback screen: it deletes jobs through a remote API, downloads a job's video
 * over HTTP or reuses a cached copy, and exposes the playable path, the delete outcome and the
 * save outcome as LiveData for the screen to observe. Every download outcome goes through
 * updateVideoPath, which writes both currentPath and videoPath, so observers get either a local
 * file path or the literal "download_error". FFmpegKit jobs run asynchronously: the two crop
 * helpers report through a caller callback, while GIF export and the MP4 copy both post to
 * saveResult. Completion handlers live in the companion object and receive the model or the
 * callback explicitly.
 */
package app.dv.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.util3.VideoUtil
import app.util5.MediaScanHelper
import app.viewmodel.BaseViewModel
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.model.showTimeErrorTip
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

class PlayViewModel : BaseViewModel() {
    /**
     * Posted true when deleteJob's request succeeds and false on its error branch; the screen
     * reads it as finishEvent.
     */
    val deleteSuccess = MutableLiveData<Boolean>()

    fun deleteJob(ids: String) {
        viewModelScope.launch {
            // The first argument is the current time in whole seconds (milliseconds divided by
            // 1000, so 12345678 becomes 12345); ids is sent unchanged, so any list formatting is
            // up to the caller.
            Api
                .with(DreamVidApi::class.java)
                .deleteByIds(System.currentTimeMillis() / 1000, ids)
                .successFun {
                    deleteSuccess.postValue(true)
                }
                .error { code, msg ->
                    deleteSuccess.postValue(false)
                    // The error code also goes to showTimeErrorTip with this model, after false
                    // has been posted.
                    showTimeErrorTip(this@PlayViewModel, code)
                }
        }
    }

    /**
     * Holds the latest playable path or the sentinel "download_error"; only updateVideoPath sets
     * it.
     */
    val videoPath = MutableLiveData<String>()

    // The names PlayActivity uses for the members of this model.
    fun finishEvent() = deleteSuccess
    fun toastEvent() = saveResult
    fun pathEvent() = videoPath
    /**
     * A single job's id is passed as the ids string, so this deletes one job.
     */
    fun deleteVideo(info: Jobs.JobInfo) = deleteJob(info.id)
    fun playVideo(path: String) = updateVideoPath(path)
    /**
     * Downloads into the app cache under a DreamVid folder and uses the job title directly as the
     * file name, so two jobs with the same title share one cached file.
     */
    fun download(info: Jobs.JobInfo) = downloadVideo(info.video, "${App.instance.cacheDir.absolutePath}/DreamVid/${info.title}")
    fun saveMp4(context: Context, inputPath: String, title: String) = saveFileVideo(context, inputPath, title)
    fun saveGif(context: Context, inputPath: String, outputPath: String) = saveToGif(context, inputPath, outputPath)
    /**
     * Mirrors the last path given to updateVideoPath and starts as the empty string; as an
     * AtomicReference it can be read from any thread.
     */
    val currentPath = AtomicReference("")

    fun updateVideoPath(path: String) {
        AppLogger.log("PlayViewModel", "path = $path")
        // viewModelScope runs on the main dispatcher, so this launch lets OkHttp's background
        // callbacks call updateVideoPath while videoPath is still set with setValue rather than
        // postValue.
        viewModelScope.launch {
            currentPath.set(path)
            videoPath.value = path
        }
    }

    /**
     * A single client per model, shared by every download this model starts.
     */
    private val client = OkHttpClient()

    fun downloadVideo(url: String, path: String) {
        //判断本地有文件的话就不下了，直接更新路径
        val file = File(path)
        // A cached file is reused only if it exists and VideoUtil accepts it as a video; otherwise
        // the download writes over the same path.
        if (file.exists()
            && VideoUtil.isValidVideo(path)
        ) {
            //直接更新成path
            updateVideoPath(path)
        } else {
            AppLogger.log("PlayViewModel", "downloadVideo: 开始下载视频,url is $url,path = $path")
            // The IO coroutine only builds and enqueues the request; enqueue returns at once and
            // the transfer runs on OkHttp's own threads, so the outer catch sees only errors from
            // building the request, such as a malformed url.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(url)
                        .build()

                    client.newCall(request).enqueue(object : Callback {
                        // Network-level failures such as no connection, a timeout or a
                        // cancellation report "download_error" as the path.
                        override fun onFailure(call: Call, e: IOException) {
                            AppLogger.log("下载失败", "${e.printStackTrace()}")
                            updateVideoPath("download_error")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                AppLogger.log("PlayViewModel", "onResponse: response code = ${response.code}")
                                // A non-2xx status closes the response here, because the use block
                                // below, which would otherwise close the body, is skipped on this
                                // path.
                                if (!response.isSuccessful) {
                                    AppLogger.log("下载失败", "1111")
                                    response.close()
                                    updateVideoPath("download_error")
                                    return
                                }

                                // The whole body is streamed to path, replacing any existing file,
                                // and use closes both the sink and the body; the parent folder
                                // must already exist, or the sink throws and the catch reports
                                // "download_error".
                                response.body?.use { responseBody ->
                                    File(path).sink().buffer().use { sink ->
                                        sink.writeAll(responseBody.source())
                                    }
                                }
                                AppLogger.log("下载完成", path)
                                updateVideoPath(path)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                updateVideoPath("download_error")
                            }
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    updateVideoPath("download_error")
                }
            }
        }
    }

    /**
     * Re-encodes to H.264 at CRF 10 while copying the audio, and crops 40 rows off the bottom:
     * full width and in_h-40 rows from the top-left corner, so a 720x1280 input becomes 720x1240.
     * Any old output is deleted first, and cb is called from FFmpegKit's async completion rather
     * than from the calling thread.
     */
    fun clipVideoByAi(
        inputPath: String,
        outputPath: String,
        cb: (Boolean) -> Unit,
    ) {
        if (File(outputPath).exists()) {
            File(outputPath).delete()
        }
        val arguments = arrayOf(
            "-i", inputPath,
            "-vf", "crop=in_w:in_h-40:0:0",
            "-c:a", "copy",
            "-c:v", "libx264",
            "-crf", "10",
            outputPath,
            "-y",
        )
        Log.d("PlayViewModel", "clipVideoByAi: command = ${arguments.joinToString(" ")}")
        FFmpegKit.executeWithArgumentsAsync(
            arguments,
        ) {
            handleClipAiResult(cb, it)
        }
    }

    /**
     * Crops height rows from both the top and the bottom: with height = 20.0 the filter reads
     * crop=in_w:in_h-40.0:0:20.0, so a 720x1280 input becomes 720x1240 starting at row 20. The
     * scale step keeps that size using lanczos, and setpts=N/FR/TB rebuilds timestamps from the
     * frame index at a constant rate.
     */
    fun clipCenterVideoByPixverse(
        inputPath: String,
        outputPath: String,
        height: Double,
        cb: (Boolean) -> Unit,
    ) {
        if (File(outputPath).exists()) {
            File(outputPath).delete()
        }
        val arguments = arrayOf(
            "-i", inputPath,
            "-vf", "crop=in_w:in_h-${2 * height}:0:$height,scale=in_w:in_h:flags=lanczos,setpts=N/FR/TB",
            "-c:v", "libx264",
            "-crf", "10",
            "-preset", "slow",
            "-c:a", "copy",
            outputPath,
            "-y",
        )

        Log.d("PlayViewModel", "clipCenterVideoByPixverse: command = ${arguments.joinToString(" ")}")
        FFmpegKit.executeWithArgumentsAsync(arguments) {
            handleClipCenterResult(cb, it)
        }
    }

    /**
     * Shared outcome of saveFileVideo and saveToGif, read by the screen as toastEvent, so a value
     * does not tell which save produced it.
     */
    val saveResult = MutableLiveData<Boolean>()

    companion object {
        // Maps the session to cb: true only when ReturnCode.isSuccess holds, otherwise the FFmpeg
        // output is logged and cb(false) is called, so cancelled sessions also count as failures.
        private fun handleClipCenterResult(
            cb: (Boolean) -> Unit,
            it: FFmpegSession,
        ) {
            if (ReturnCode.isSuccess(it.returnCode)) {
                Log.e("PlayViewModel", "clipCenterVideoByPixverse 成功")
                cb(true)
            } else {
                Log.e("PlayViewModel", "clipCenterVideoByPixverse 失败")
                Log.d("FFmpegOutput", it.output)
                cb(false)
            }
        }

        private fun handleClipAiResult(
            cb: (Boolean) -> Unit,
            it: FFmpegSession,
        ) {
            if (ReturnCode.isSuccess(it.returnCode)) {
                Log.e("PlayViewModel", "clipVideoByAi 成功")
                cb(true)
            } else {
                Log.e("PlayViewModel", "clipVideoByAi 失败")
                Log.d("FFmpegOutput", it.output)
                cb(false)
            }
        }

        // On success the GIF is passed to MediaScanHelper before true is posted; postValue is used
        // because this runs off the main thread.
        private fun saveToGifResult(
            context: Context,
            outputPath: String,
            playViewModel: PlayViewModel,
            session: FFmpegSession,
        ) {
            if (ReturnCode.isSuccess(session.returnCode)) {
                Log.e("SaveToGif", "成功保存为gif图片")
                MediaScanHelper.scanFile(context, outputPath)
                playViewModel.saveResult.postValue(true)
            } else {
                Log.e("SaveToGif", "gif保存失败")
                Log.d("FFmpegOutput", session.output)
                playViewModel.saveResult.postValue(false)
            }
        }
    }

    // 将 Drawable 转换为 Bitmap
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its own bitmap object, not a new one; any other drawable is
        // rendered into a new ARGB_8888 bitmap.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // A drawable with no intrinsic size reports -1, so each dimension falls back to 1 and the
        // result is a 1x1 bitmap.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds must be set because draw paints only inside the drawable's bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    // 保存 Bitmap 到文件
    fun saveBitmap(bitmap: Bitmap, file: File) {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // Writes a lossless PNG, for which the quality value 100 has no effect; an IOException
            // is printed and not rethrown.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs whether or not compress succeeded; out is still null only if the stream could
            // not be opened.
            out?.close()
        }
    }

    fun saveFileVideo(context: Context, inputPath: String, title: String) {
        // The copy and the media scan run on the IO dispatcher, and any exception, including a
        // failed copy, posts false to saveResult.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 目标路径：公共 Downloads 目录
                val publicDir = File(
                    Environment.getExternalStorageDirectory(),
                    "${Environment.DIRECTORY_DOWNLOADS}/DreamVid/$title"
                )

                // 创建文件夹
                publicDir.mkdirs()
                // 源文件
                val inputFile = File(inputPath)

                // 复制文件
                inputFile.copyTo(
                    File("${publicDir.absolutePath}"),
                    overwrite = true
                )
                MediaScanHelper.scanFile(context, "${publicDir.absolutePath}")
                saveResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.postValue(false)
            }
        }

    }

    fun saveToGif(context: Context, inputPath: String, outputPath: String) {
        // A trailing .mp4 in any letter case is replaced by .gif, so /x/clip.MP4 becomes
        // /x/clip.gif; other names are used as given.
        var newOutPs = outputPath
        //如果原始视频后缀改成gif即可
        if (outputPath.endsWith(".mp4", ignoreCase = true)) {
            newOutPs = outputPath.dropLast(4) + ".gif"
        }
        // 确保输出目录存在
        File(newOutPs).parentFile?.apply {
            if (!exists()) {
                mkdirs()
            }
        }
        AppLogger.log("PlayViewModel", "saveToGif: inputPath exist = ${File(inputPath).exists()}")
        AppLogger.log("PlayViewModel", "saveToGif: outPutPath exist = ${File(newOutPs).exists()}")
        //判断是否存在，存在的话就不生成，直接回调一下
        if (File(newOutPs).exists()) {
            // An existing file at the GIF path counts as already saved: true is posted without
            // encoding or a media scan.
            saveResult.postValue(true)
        } else {
            AppLogger.log("PlayViewModel", "saveToGif: inputPath = $inputPath,outputPath = $newOutPs")
            // Samples the video at 10 frames per second and scales it to 240 pixels wide, with -1
            // keeping the aspect ratio, so 720x1440 becomes 240x480.
            val arguments = arrayOf(
                "-i", inputPath,
                "-vf", "fps=10,scale=240:-1 ",
                newOutPs,
            )
            FFmpegKit.executeWithArgumentsAsync(
                arguments,
            ) {
                // this is the PlayViewModel, since the SAM lambda has no receiver of its own, and
                // it is passed so the companion handler can post to saveResult.
                saveToGifResult(context, newOutPs, this, it)
            }
        }

    }
}
