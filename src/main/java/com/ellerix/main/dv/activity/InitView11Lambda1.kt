/*
 * Logs the activity's background materials, then opens the photo selector with the model from
 * getPictureToHugThree and scenes built from those materials. The picked photo goes to a no-op
 * callback, so nothing is done with the selection here.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import com.ellerix.main.dv.bean.CustomBgMaterial
import com.ellerix.main.model.getPictureToHugThree
import com.kelin.photoselector.PhotoSelector

suspend fun CreateCustomOotdVideoActivity.initView11() {
    AppLogger.d("CreateCustomOotdVideoActivity", "bgs = $bgs")
    PhotoSelector.Builder(this)
        .setPsModel(getPictureToHugThree(this))
        .setSceneData(CustomBgMaterial.toScenes(bgs))
        .open(CreateCustomOotdVideoActivityPhotoPickedNoOp)
}
