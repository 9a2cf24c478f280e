/*
 * Makes the activity's banner2 view visible once the player reports STATE_READY; other playback
 * states leave it unchanged.
 */
package com.ellerix.main.dv.activity

import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player

internal class BannerReadyListener(
    private val activity: CreatePhoto2PhotoPromptActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            activity.binding.banner2.isVisible = true
        }
    }
}
