/*
 * Shows the activity's banner2 view once the attached player reports it is ready to play; other
 * playback states change nothing.
 */
package com.ellerix.main.dv.activity

import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player

class Banner2PlayerListener(private val activity: CreateCustomOotdVideoActivity) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                activity.binding.banner2.isVisible = true
            }
        }
    }
}
