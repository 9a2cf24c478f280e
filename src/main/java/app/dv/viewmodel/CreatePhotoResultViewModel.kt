/*
 * Downloads a generated image into a folder under the public Downloads directory and polls a
 * remote image job until it leaves state 0. The download method writes to a ".part" file, renames
 * it and registers it with the media scanner, then reports Success or Failure on a shared flow.
 * The load method calls queryImageJob every two seconds. setState puts each status both in an
 * atomic integer, which the loop reads, and in LiveData for observers. Status 1 runs the callback,
 * and an API error forces state 2, which stops polling.
 */
package app.dv.viewmodel

import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.ImageJobInfo
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request

class CreatePhotoResultViewModel: ViewModel() {
    /**
     * Holds the last job status seen by load; 0 keeps polling and any other value stops the loop.
     */
    private val currentState = AtomicInteger(0)
    val stateLiveData = MutableLiveData<Int>()
    sealed class DownloadEvent{
        object Failure: DownloadEvent()
        object Success: DownloadEvent()
    }
    /**
     * This flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped rather than queued.
     */
    private val _events = MutableSharedFlow<DownloadEvent>()
    val events: SharedFlow<DownloadEvent> = _events
    fun download(url:String, imageName: String) {
        viewModelScope.launch {
            val outPath = "${Environment.getExternalStorageDirectory()}/${Environment.DIRECTORY_DOWNLOADS}/DreamVid/"
            val outPathFile = File(outPath)
            if (!outPathFile.exists()) {
                outPathFile.mkdirs()
            }
            AppLogger.log("CreateSuccessViewModel", "outPath = $outPath")
            val file = File(outPathFile, imageName)
            // A file that already has this name counts as done, so no request is made.
            if (file.exists()) {
                _events.emit(DownloadEvent.Success)
                return@launch
            }
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            try {
                val saved = withContext(Dispatchers.IO) {
                    val executed = client.newCall(request).execute()
                    if (!executed.isSuccessful) {
                        executed.close()
                        // Returning false after this emit makes the outer code skip the media scan
                        // and the second Success.
                        _events.emit(DownloadEvent.Failure)
                        return@withContext false
                    }

                    val byteStream = executed.body?.byteStream()
                    // The copy goes to a ".part" file and is only renamed once it finishes, so the
                    // exists check above never takes a half-written file as done.
                    val partFile = File(outPathFile, "$imageName.part")
                    byteStream?.use { inputStream ->
                        partFile.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                    if (!partFile.renameTo(file)) {
                        throw IOException("rename failed: ${partFile.absolutePath}")
                    }
                    true
                }
                if (!saved) {
                    return@launch
                }
                // Makes the new file visible through the media store; the callback only logs.
                MediaScannerConnection.scanFile(App.instance, arrayOf(file.absolutePath), null) { path, uri ->
                    AppLogger.log("CreateSuccessViewModel", "path = $path,uri = $uri")
                }
                _events.emit(DownloadEvent.Success)
            } catch (e: Exception) {
                _events.emit(DownloadEvent.Failure)
            }
        }
    }

    fun load(id: Long, cb: (imageJobInfo: ImageJobInfo) -> Unit) {
        viewModelScope.launch {
            // Poll the image job every 2 seconds while its state is still 0
            while (isActive && currentState.get() == 0) {
                val api = Api.with(DreamVidApi::class.java)
                val resp = api.queryImageJob(id)
                resp.successFun {
                    if (it == null) return@successFun
                    AppLogger.log("CreateSuccessViewModel", "imagejob= $it")
                    // With status 1, the callback runs and the loop ends; any other nonzero status
                    // ends it with no callback.
                    setState(it.status)
                    if (currentState.get() == 1) {
                        cb(it)
                    }
                }.error { i, s ->
                    AppLogger.log("CreateSuccessViewModel", "i = $i,s = $s")
                    // Any API error is treated as final state 2, so polling stops.
                    setState(2)
                }
                // The wait is skipped once the state has left 0, so the loop exits at once.
                if (currentState.get() == 0) {
                    delay(2000)
                }
            }
        }
    }

    fun setState(state: Int) {
        currentState.set(state)
        // Setting value must happen on the main thread; load gets here through viewModelScope,
        // which runs on the main dispatcher.
        stateLiveData.value = state
    }

    companion object {
    }
}
