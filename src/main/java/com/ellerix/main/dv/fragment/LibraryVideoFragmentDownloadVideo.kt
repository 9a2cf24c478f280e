/*
 * Starts an asynchronous download into the file at path and invokes cb once the body is saved.
 */
package com.ellerix.main.dv.fragment

import okhttp3.OkHttpClient
import okhttp3.Request

internal fun downloadVideo(client:OkHttpClient,request:Request, path: String, cb: Function0<Unit>) {
    client.newCall(request).enqueue(LibraryVideoFragmentDownloadCallback(path,cb))
}
