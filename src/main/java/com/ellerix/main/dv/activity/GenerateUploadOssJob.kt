/*
 * Suspends while the view model's uploadOss handles the header.
 */
package com.ellerix.main.dv.activity

suspend fun UploadRecordActivity.generateUploadOssJob(header: String) {
    return vm.uploadOss(header)
}
