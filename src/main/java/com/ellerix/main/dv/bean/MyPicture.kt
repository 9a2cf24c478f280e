/*
 * Adapts a Uri into a PHOTO Picture, passing the Uri's string form as the first constructor
 * argument.
 */
package com.ellerix.main.dv.bean

import android.net.Uri
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType

data class MyPicture(
    val myUri: Uri
) : Picture(
    myUri.toString(),
    0,
    PictureType.PHOTO,
    "",
    ""
)
