/*
 * Shows or hides the activity's thumbnail from player state: visible while buffering, invisible
 * when ready, so it still keeps its layout space.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

internal class ThumbPlaybackListener(private val activity: CreateLongVideoActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Other states, such as idle or ended, leave the thumbnail unchanged.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activity.binding.ivThumb.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                activity.binding.ivThumb.visibility = View.INVISIBLE
            }
        }
    }
}
