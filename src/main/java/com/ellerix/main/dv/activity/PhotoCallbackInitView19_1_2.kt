/*
 * No-op photo callback: the selected photo is received and then ignored.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

object PhotoCallbackInitView19_1_2 :
    (Photo) -> Unit {
    override fun invoke(photo: Photo) = Unit
}
