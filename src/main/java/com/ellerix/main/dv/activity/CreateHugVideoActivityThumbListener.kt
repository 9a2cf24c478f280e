/*
 * Player listener that shows the activity's thumbnail while playback buffers and hides it once
 * playback is ready; idle and ended states leave it unchanged.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

class CreateHugVideoActivityThumbListener(
    private val activity: CreateHugVideoActivity,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activity.binding.ivThumb.visibility = View.VISIBLE
            }

            Player.STATE_READY -> {
                // INVISIBLE keeps the thumbnail's layout space, unlike GONE, so the surrounding
                // layout does not shift.
                activity.binding.ivThumb.visibility = View.INVISIBLE
            }

            else -> {}
        }
    }
}
