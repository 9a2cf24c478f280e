package app.dv.viewmodel

import app.util.Logger
import app.util5.OssHelper

class OssUploadListener(val viewModel: CreateViewModel) : OssHelper.UploadCallback {
    override fun onSuccess(objectKey: String) {
        Logger.log("上传OSS成功回调 $objectKey")
        viewModel.ossResult.value = objectKey
    }

    override fun onFailure() {
        // An empty string marks a failed upload; success posts the object key instead.
        viewModel.ossResult.value = ""
        Logger.log("上传OSS失败回调")
    }
}
