/*
 * Gives every grid position a span of one, so each item fills exactly one cell.
 */
package com.kelin.photoselector.ui

import androidx.recyclerview.widget.GridLayoutManager

class AlbumFragment2SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
