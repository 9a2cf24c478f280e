/*
 * Opens the single-photo picker from the activity, routing through the guide dialog when
 * UserManager reports it due for a range8xx type. On that path the picker waits for the dialog's
 * dismissal; otherwise it opens at once and range600 types also log an upload event.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.model.UserManager
import com.ellerix.main.model.pictureToHugOne
import com.kelin.photoselector.PhotoSelector
import app.util3.CodeTable
import app.util5.StatisticsUtil

/**
 * Opens the single photo selector, showing the OOTD guide dialog first when it is due.
 */
class OotdSelectAction(private val activity: CreateOOTDActivity) : () -> Unit {
    override fun invoke() {
        selectImage()
    }

    // # Select image
    private fun selectImage() {
        with(activity) {
            if (UserManager.needShowOOTD() && type in CodeTable.range8xx) {
                // Set before show(), so the picker opens only once the guide closes.
                guideDialog.setOnDismissListener {
                    PhotoSelector.openPhotoSelectorSingle(
                        this,
                        pictureToHugOne,
                        { _ -> },
                    )
                }
                guideDialog.show()
                // Cleared right after show(), not on dismissal.
                UserManager.closeShowOOTD()
            } else {
                PhotoSelector.openPhotoSelectorSingle(
                    this,
                    pictureToHugOne,
                    { _ -> },
                )
                when (type) {
                    in CodeTable.range600 -> {
                        // An empty TemplateName is sent when no OOTD sits at currentPosition.
                        StatisticsUtil.onEvent(
                            this,
                            "Veo3_uploadImg",
                            mapOf(
                                "TemplateName" to
                                        (ootds.getOrNull(currentPosition)?.name_en ?: "")
                            ),
                        )
                    }
                }
            }
        }
    }
}
