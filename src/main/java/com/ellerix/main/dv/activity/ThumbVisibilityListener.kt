/*
 * Shows the thumbnail while the player is buffering and hides it once playback is ready, so the
 * thumbnail stands in while the video loads. Other states leave its visibility as it is.
 */
package com.ellerix.main.dv.activity

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player

internal class ThumbVisibilityListener(
    private val activity: CreatePhoto2PhotoPromptActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activity.binding.ivThumb.isVisible = true
            }
            Player.STATE_READY -> {
                // isInvisible keeps the view's layout space, so surrounding views do not shift
                // when the thumbnail hides.
                activity.binding.ivThumb.isInvisible = true
            }
        }
    }
}
