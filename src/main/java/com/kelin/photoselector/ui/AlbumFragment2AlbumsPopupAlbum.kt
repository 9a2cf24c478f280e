/*
 * Adapts an album choice into a fragment call: invoking it with an Album forwards straight to
 * AlbumFragment2.onAlbumSelected.
 */
package com.kelin.photoselector.ui

import com.kelin.photoselector.model.Album
import kotlin.jvm.internal.Lambda

internal class AlbumFragment2AlbumsPopupAlbum(private val fragment: AlbumFragment2) : Lambda<Unit>(1),
    (Album) -> Unit {

    override fun invoke(album: Album) {
        fragment.onAlbumSelected(album)
    }
}
