/*
 * Each invocation opens a single-photo selector over the template activity, configured by
 * getPictureToHugOne for that activity.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class CreatePhoto2PhotoTemplatePickAction(
  private val activity: CreatePhoto2PhotoTemplateActivity
) : Function0<Unit> {
  override fun invoke() {
    PhotoSelector.openPhotoSelectorSingle(activity, getPictureToHugOne(activity)) {
    }
  }
}
