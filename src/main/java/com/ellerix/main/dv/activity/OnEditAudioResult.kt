/*
 * Handles an audio edit result by logging its URI, showing loading, then passing the URI string
 * and audioFileName to extraAudio with an EditAudioCallback.
 */
package com.ellerix.main.dv.activity

import android.net.Uri
import app.bean.AppLogger
import editor.EditResult
import util.UriUtils

internal fun UploadRecordActivity.onEditAudioResult(result: EditResult) {
     val resultUri = result.uri

     // The result URI is turned into a string by UriUtils and parsed back into a Uri, whose string
     // form is what extraAudio receives.
     val fileUri = Uri.parse(UriUtils.toUriString(resultUri))
     AppLogger.log(
          "UploadRecordActivity", "edit: uri = $fileUri"
     )

     showLoading()
     extraAudio(
          fileUri.toString(), audioFileName, EditAudioCallback(
               this
          )
     )
}
