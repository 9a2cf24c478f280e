/*
 * Uploads the current audioRF value as audio material, tagged "dv_audio_" plus the suffix.
 */
package com.ellerix.main.dv.activity

suspend fun UploadRecordActivity.generateAudioIdJob(suffix: String): String? {
    return vm.uploadMaterial("dv_audio_$suffix", "audio", vm.audioRF.get())
}
