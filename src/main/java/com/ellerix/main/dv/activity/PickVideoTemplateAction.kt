/*
 * Function object that opens the single video selector for the activity, passing
 * getVideoTemplate() as id and ignoring the result callback.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.getVideoTemplate
import com.kelin.photoselector.PhotoSelector

internal class PickVideoTemplateAction(private val activity: UploadRecordActivity) : () -> Unit {
     override fun invoke() {
          // The second parameter keeps its default value
          PhotoSelector.openVideoSelectorSingle(activity, id = activity.getVideoTemplate()) { }
     }
}
