/*
 * Handles an image that cannot be used: it dismisses the fragment's loading dialog, then shows a
 * short toast saying the image is damaged.
 */
package com.kelin.photoselector.ui

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class AlbumFragment2SetDataDamaged constructor(private val fragment: AlbumFragment2) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.loadingDialog.dismiss()
        // requireContext throws if the fragment is no longer attached when this runs.
        Toast.makeText(fragment.requireContext(), "The image is damaged!", Toast.LENGTH_SHORT).show()
    }
}
