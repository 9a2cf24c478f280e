/*
 * A (Photo) -> Unit callback object; its invoke does nothing with the photo.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object OpenVideoSelectorPhoto : (Photo) -> Unit {
    override fun invoke(photo: Photo) {}
}
