/*
 * Hides the loading dialog, then shows a short toast saying the image is damaged.
 */
package com.kelin.photoselector.ui

import android.widget.Toast

internal fun AlbumFragment.showDamagedImage() {
    loadingDialog.dismiss()
    Toast.makeText(requireContext(), "The image is damaged!", Toast.LENGTH_SHORT).show()
}
