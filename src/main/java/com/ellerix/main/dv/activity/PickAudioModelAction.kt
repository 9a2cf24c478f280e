/*
 * Function object that, when invoked, opens the single audio selector for the activity, passing
 * uploadAudioModel() as its second argument with an empty callback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.uploadAudioModel
import com.kelin.photoselector.PhotoSelector

internal class PickAudioModelAction constructor(private val activity: UploadRecordActivity) : () -> Unit {
     override fun invoke() {
          PhotoSelector.openAudioSelectorSingle(activity, activity.uploadAudioModel()) { }
     }
}
