/*
 * Stores the upload result in a shared reference: the uploaded path on success, null on failure.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.Ref

import app.util5.OssHelper

class AssetUploadCallback(
    private val resultUrl: Ref.ObjectRef<String?>,
) : OssHelper.SuspendUploadCallback {
    override suspend fun onFailure() {
        resultUrl.element=null
    }

    override suspend fun success(path: String) {
        resultUrl.element=path
    }
}
