/*
 * Shows the ivThumb image while the player buffers and hides it once playback is ready. INVISIBLE
 * keeps its layout space, and other states leave it unchanged.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

class PhotoIntoVideoThumbPlaybackListener(
    private val activity: PhotoIntoVideoActivity,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> activity.binding.ivThumb.visibility = View.VISIBLE
            Player.STATE_READY -> activity.binding.ivThumb.visibility = View.INVISIBLE
        }
    }
}
