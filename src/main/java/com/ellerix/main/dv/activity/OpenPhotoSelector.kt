/*
 * Opens the photo selector with the settings from getPictureToHugThree and with the activity's bgs
 * converted to scenes. The result callback does nothing with the picked photo.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import com.ellerix.main.dv.bean.CustomBgMaterial
import com.ellerix.main.model.getPictureToHugThree
import com.kelin.photoselector.PhotoSelector

internal fun CreateCustomOotdVideoActivity.openPhotoSelector() {
    AppLogger.d("CreateCustomOotdVideoActivity", "bgs = $bgs")
    PhotoSelector.Builder(this).setPsModel(getPictureToHugThree(this))
        .setSceneData(CustomBgMaterial.toScenes(bgs)).open {
            // The picked photo is not used here.
        }
}
