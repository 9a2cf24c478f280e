/*
 * Accepts a selected photo, possibly null, and takes no action on it.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo
import kotlin.jvm.internal.Lambda

internal object PhotoSelectorLambda : Lambda<Unit>(1), (Photo?) -> Unit {
    override fun invoke(photo: Photo?): Unit {
    }
}
