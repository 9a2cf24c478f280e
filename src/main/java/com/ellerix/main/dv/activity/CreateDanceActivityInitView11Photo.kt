/*
 * Singleton single-argument callback that accepts a nullable Photo and returns Unit.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object CreateDanceActivityInitView11Photo : Function1<Photo?, Unit> {
    override fun invoke(photo: Photo?) {

    }
}
