/*
 * Shows the banner2 view once the player reaches STATE_READY; no other state is handled, so
 * nothing here hides the banner again.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityCreateText2VideoTemplateBinding

class BannerVisibilityListener(private val activity: CreateText2VideoTemplateActivity) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            (activity.binding as ActivityCreateText2VideoTemplateBinding).banner2.visibility = View.VISIBLE
        }
    }
}
