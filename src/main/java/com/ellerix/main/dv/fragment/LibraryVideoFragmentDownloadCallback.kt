/*
 * Saves a successful HTTP response body to the file at path and then invokes the callback.
 * Failures and non-success responses are only logged, and the callback is not called for them.
 */
package com.ellerix.main.dv.fragment

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

class LibraryVideoFragmentDownloadCallback(private val path:String,private val cb: Function0<Unit>) :Callback{
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Log.e("下载失败",Unit.toString())
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            Log.e("下载失败","1111")
            response.close()
            return
        }
        // A null body writes nothing, yet the callback still runs. use closes the body and the
        // file sink, and an exception thrown while writing skips the callback.
        response.body?.use {body->
            File(path).sink().buffer().use {
                it.writeAll(body.source())
            }
        }
        Log.e("下载完成","$path")

        // OkHttp calls onResponse on its own worker thread, so the callback runs there and not on
        // the main thread.
        cb.invoke()
    }
}
