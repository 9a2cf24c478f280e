/*
 * Downloads audio asynchronously with OkHttp, streams the response body into the file at the given
 * path, then calls the activity's initAudio. The callback runs on an OkHttp worker thread, and
 * failures are only logged or dropped.
 */
package com.ellerix.main.dv.activity

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

fun downloadAudio(client: OkHttpClient, request: Request, path: String,activity: CreateLipSyncVideoActivity) {
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            Log.e("downloadAudio",Unit.toString())
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            try {
                // A non-2xx status closes the response and returns before the file or activity is
                // touched.
                if (!response.isSuccessful) {
                    Log.e("downloadAudio","1111")
                    response.close()
                    return
                }
                // Write the response body to the target file; a missing body still counts as done
                response.body?.run {
                    use { File(path).sink().buffer()
                        .use { sink -> sink.writeAll(source()) } }
                }
            } catch (ignored: Exception) {
                // Any exception while writing ends the callback here, so initAudio is not called.
                return
            }
            try {
               Log.e("downloadAudio","下载成功"+path)
                activity.initAudio()
            } catch (ignored: Exception) {

            }
        }
    })
}
