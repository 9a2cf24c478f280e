/*
 * Callback for photo selection that discards the photo it is given.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

// 这里不做任何处理
internal object CreateHugVideoActivityFirstPhotoPickedNoOp : (Photo) -> Unit {
    override fun invoke(p: Photo) {

    }
}
