/*
 * A Photo callback that ignores its argument and does nothing.
 */
package com.ellerix.main.dv.activity

import com.kelin.photoselector.model.Photo

internal object PhotoCallback : (Photo) -> Unit {
  override fun invoke(photo: Photo) {
    // no-op
  }
}
