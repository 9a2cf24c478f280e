/*
 * Shows the activity's banner once the player reports it is ready; every other playback state
 * leaves visibility untouched, so this listener never hides the banner.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

class CreatePhoto2PhotoTemplateBannerListener(
    private val activity: CreatePhoto2PhotoTemplateActivity,
): Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                activity.binding.banner.visibility = View.VISIBLE
            }
        }
    }
}
