/*
 * Makes the activity's banner view visible once the attached player reports it is ready to play;
 * this listener never hides it again.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player

internal class BannerPlaybackListener(private val activity: CreateLongVideoActivity) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            activity.binding.banner.visibility = View.VISIBLE
        }
    }
}
