/*
 * Makes banner2 visible as soon as the player reports STATE_READY; any other playback state leaves
 * its current visibility unchanged.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

class PhotoIntoVideoBannerPlaybackListener(
    private val activity: PhotoIntoVideoActivity,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> activity.binding.banner2.visibility = View.VISIBLE
        }
    }
}
