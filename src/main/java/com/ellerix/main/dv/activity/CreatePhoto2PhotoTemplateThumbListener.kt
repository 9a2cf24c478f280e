/*
 * Swaps the thumbnail and the video: the thumbnail shows while the player buffers and is hidden
 * once playback is ready, and other states leave it as it is.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

class CreatePhoto2PhotoTemplateThumbListener(
    private val activity: CreatePhoto2PhotoTemplateActivity,
): Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activity.binding.ivThumb.visibility = View.VISIBLE
            }

            Player.STATE_READY -> {
                // INVISIBLE rather than GONE keeps the thumbnail's layout space.
                activity.binding.ivThumb.visibility = View.INVISIBLE
            }
        }
    }
}
