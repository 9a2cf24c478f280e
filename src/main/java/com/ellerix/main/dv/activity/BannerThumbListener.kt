/*
 * Shows the thumbnail while the player buffers and hides it once playback is ready. Idle and ended
 * states leave it unchanged.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

internal class BannerThumbListener(
    private val activity: CreateUniverseVideoActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activity.binding.ivThumb.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                // INVISIBLE keeps the thumbnail's layout space, so surrounding views do not shift
                // when playback starts.
                activity.binding.ivThumb.visibility = View.INVISIBLE
            }
        }
    }
}
