/*
 * Makes the activity's banner visible when the player reports STATE_READY. No other playback state
 * hides it again.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

internal class BannerShowListener(
    private val activity: CreateUniverseVideoActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            activity.binding.banner.visibility = View.VISIBLE
        }
    }
}
