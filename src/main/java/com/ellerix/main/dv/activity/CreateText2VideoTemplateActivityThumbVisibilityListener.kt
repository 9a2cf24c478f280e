/*
 * Toggles the ivThumb cover image according to player buffering and ready states.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.google.android.exoplayer2.Player
import com.ellerix.main.databinding.ActivityCreateText2VideoTemplateBinding

class CreateText2VideoTemplateActivityThumbVisibilityListener(private val activity: CreateText2VideoTemplateActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Buffering shows the thumbnail over the video, while ready hides it with INVISIBLE, which
        // keeps its layout space; idle and ended leave it unchanged.
        when (playbackState) {
            Player.STATE_BUFFERING ->                            // 缓冲中..
                (activity.binding as ActivityCreateText2VideoTemplateBinding).ivThumb.visibility = View.VISIBLE

            Player.STATE_READY ->                            // 准备播放了
                (activity.binding as ActivityCreateText2VideoTemplateBinding).ivThumb.visibility = View.INVISIBLE
        }
    }
}
