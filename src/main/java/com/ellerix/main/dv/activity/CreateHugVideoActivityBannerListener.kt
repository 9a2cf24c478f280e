/*
 * Player listener that shows the activity's second banner once playback reaches the ready state;
 * every other state leaves its visibility as it was.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

class CreateHugVideoActivityBannerListener(
    private val activity: CreateHugVideoActivity,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                activity.binding.banner2.visibility = View.VISIBLE
            }
        }
    }
}
