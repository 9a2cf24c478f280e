/*
 * A span lookup that gives every position a width of one span.
 */
package com.kelin.photoselector.ui

import androidx.recyclerview.widget.GridLayoutManager

class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = 1

}
