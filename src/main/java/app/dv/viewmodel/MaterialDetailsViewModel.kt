/*
 * Downloads an image from a URL into a folder under the public Downloads directory and reports
 * Success or Failure on a SharedFlow. The download runs in viewModelScope, skips the request when
 * the file already exists, fetches and writes on the IO dispatcher, and then asks the media
 * scanner to index the saved file.
 */
package app.dv.viewmodel

import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import com.ellerix.main.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class MaterialDetailsViewModel : ViewModel() {

    sealed class DownloadState {
        object Success : DownloadState()
        object Failure : DownloadState()
    }

    /**
     * With no replay, emit drops a result when nothing is collecting, so collectors must subscribe
     * before calling download.
     */
    private val mutableDownloads = MutableSharedFlow<DownloadState>()

    val downloads: SharedFlow<DownloadState> = mutableDownloads

    fun download(
        url: String,
        imageName: String
    ) {
        viewModelScope.launch {
            val rootDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ), "DreamVid"
            )
            if (!rootDir.exists()) {
                rootDir.mkdirs()
            }
            // For example, an imageName of "sky" is saved as DreamVid/sky.png.
            val file = File(rootDir, "$imageName.png")
            // An existing file counts as already downloaded
            if (file.exists()) {
                mutableDownloads.emit(DownloadState.Success)
                return@launch
            }
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()
            try {
                // execute blocks, so the call and the copy run on the IO dispatcher, and a non-2xx
                // status is thrown so that the catch reports it.
                withContext(Dispatchers.IO) {
                    val response = client.newCall(request).execute()
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException("HTTP ${response.code}")
                    }
                    response.body?.byteStream()?.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                // The scan finishes asynchronously, and Success is emitted without waiting for its
                // callback.
                MediaScannerConnection.scanFile(
                    App.instance,
                    arrayOf(file.absolutePath),
                    null
                ) { path, uri ->
                    AppLogger.log("MaterialDetailsViewModel", "path = $path,uri = $uri")
                }
                mutableDownloads.emit(DownloadState.Success)
            } catch (e: Exception) {
                // Deleting the partial file keeps the existing-file check from reporting a broken
                // file as Success on a later call.
                file.delete()
                mutableDownloads.emit(DownloadState.Failure)
            }
        }
    }

    companion object
}
