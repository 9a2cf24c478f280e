/*
 * Uploads header as image material, tagged "dv_image_" plus the suffix.
 */
package com.ellerix.main.dv.activity

suspend fun UploadRecordActivity.generateHeaderIdJob(suffix: String, header: String): String? {
    return vm.uploadMaterial("dv_image_$suffix", "image", header)
}
