/*
 * Suspend helpers for the activity's view model: two create audio or image assets named by a
 * prefix plus the suffix, and one uploads a header.
 */
package com.ellerix.main.dv.activity

suspend fun audioIdJob(
    activity: CreateLipSyncVideoActivity,
    suffix: String
) = activity.vm.createAssets("dv_audio_" + suffix, "audio", activity.audioPath.absolutePath)

suspend fun headerIdJob(
    activity: CreateLipSyncVideoActivity,
    suffix: String,
    header: String
) = activity.vm.createAssets("dv_image_" + suffix, "image", header)

suspend fun uploadOssJob(
    activity: CreateLipSyncVideoActivity,
    header: String
) {
    activity.vm.uploadOss((header))
}
