/*
 * Photo selection callback that ignores the chosen photo and does nothing.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

object PhotoCallbackInitView15 :
    (Photo) -> Unit {
    override fun invoke(photo: Photo) = Unit
}
