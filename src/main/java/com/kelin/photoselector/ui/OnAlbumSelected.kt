/*
 * A function object that forwards each selected Album to the fragment's onAlbumSelected method.
 */
package com.kelin.photoselector.ui

import com.kelin.photoselector.model.Album

internal class OnAlbumSelected(private val fragment: AlbumFragment) : (Album) -> Unit {
    override fun invoke(album: Album) {
        fragment.onAlbumSelected(album)
    }
}
