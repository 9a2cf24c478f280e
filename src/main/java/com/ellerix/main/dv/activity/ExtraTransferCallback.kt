/*
 * Reacts to the audio-extraction result. On success, it converts the activity's WAV file to MP3
 * inside the activity's coroutine scope, records a statistics event, hides loading and sets the
 * view model's audioPath to the MP3 file. A failure at either step hides loading and shows the
 * extraction-failed dialog. As a (Boolean) -> Unit, it fits extractAudio's cb parameter.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import com.ellerix.main.R
import app.util3.WavToMp3Converter
import app.util5.StatisticsUtil
import kotlinx.coroutines.launch

class ExtraTransferCallback(private val activity: UploadRecordActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {

        if (success) {
            AppLogger.log("UploadRecordActivity", "initView: extra success,start to transfer!")
            // lifecycleScope ties the conversion to the activity's lifecycle, so it is cancelled
            // when the activity is destroyed.
            activity.lifecycleScope.launch {
                WavToMp3Converter.convert(
                    activity.audioFileName,
                    activity.audioMp3FileName
                ) { mp3Convert ->
                    if (mp3Convert) {
                        StatisticsUtil.onEvent(
                            activity,
                            "Upload_audio",
                            mapOf("Upload_audio" to "extra step 2 success")

                        )
                        activity.hideLoading()
                        // Clearing first means the next assignment always changes the value, even
                        // when the same MP3 path is set twice.
                        activity.vm.audioPath = ""
                        activity.vm.audioPath = activity.audioMp3FileName
                    } else {
                        activity.hideLoading()

                        StatisticsUtil.onEvent(
                            activity,
                            "Upload_audio",
                            mapOf("Upload_audio" to "extra step 2 failed")

                        )

                        activity.extraFailedDialog.setTipAndShow(activity.getString(R.string.audio_extra_failed))
                    }
                }
            }
        } else {
            // Extraction failed, so no conversion is attempted.
            activity.hideLoading()
            activity.extraFailedDialog.setTipAndShow(activity.getString(R.string.audio_extra_failed))
        }

    }

}
