/*
 * Function object that opens the single photo selector with getPictureToHugOne() as its argument,
 * showing the tip dialog first whenever UserManager reports the upload guide is needed.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.getPictureToHugOne
import com.kelin.photoselector.PhotoSelector

internal class PickHugPhotoAction(private val activity: UploadRecordActivity) : () -> Unit {
     override fun invoke() {
          val userManager = UserManager
          if (userManager.needShowUploadAudioGuide()) {
               // The listener is set before show(), so the selector opens only once the tip dialog
               // is dismissed, and it stays attached to tipDialog for later dismissals too.
               activity.tipDialog.setOnDismissListener {
                    PhotoSelector.openPhotoSelectorSingle(activity, activity.getPictureToHugOne()) { }
               }
               activity.tipDialog.show()
               userManager.closeShowUploadAudioGuide()
          } else PhotoSelector.openPhotoSelectorSingle(activity, activity.getPictureToHugOne()) { }
     }
}
