package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

/**
 * Result callback for the picker opened after the guide dialog is dismissed.
 */
internal object CreateDanceActivityInitView15Photo1 : Function1<Photo?, Unit> {
    override fun invoke(photo: Photo?) {

    }
}
