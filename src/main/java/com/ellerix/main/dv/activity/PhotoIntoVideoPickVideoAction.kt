/*
 * Callable as a no-argument function. It opens a single-video selector with the id from
 * getVideoTemplate, and the selection callback does nothing.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.getVideoTemplate
import com.kelin.photoselector.PhotoSelector

internal class PhotoIntoVideoPickVideoAction(
    private val activity: PhotoIntoVideoActivity,
) : () -> Unit {
    override fun invoke() {
        PhotoSelector.openVideoSelectorSingle(
            activity,
            id = getVideoTemplate(activity),
        ) {
            // no-op
        }
    }
}
