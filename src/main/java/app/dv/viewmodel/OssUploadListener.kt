/*
 * Reports an OSS upload result through the view model's message: the object key on success, or an
 * empty string on failure.
 */
package app.dv.viewmodel

import app.log.Logger
import app.util5.OssHelper

class OssUploadListener(val viewModel: CreateViewModel) : OssHelper.UploadCallback {
    override fun onSuccess(objectKey: String) {
        Logger.log("上传OSS成功回调 $objectKey")
        viewModel.message.postValue(objectKey)
    }

    override fun onFailure() {
        viewModel.message.postValue("")
        Logger.log("上传OSS失败回调")
    }
}
