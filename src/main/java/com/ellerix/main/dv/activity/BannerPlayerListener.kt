/*
 * Swaps the thumbnail and the video as the main player's state changes: buffering shows the
 * thumbnail, while ready hides loading and the thumbnail and stores the video length on the
 * activity.
 */
package com.ellerix.main.dv.activity

import androidx.core.view.isInvisible
import app.bean.AppLogger
import com.google.android.exoplayer2.Player

class BannerPlayerListener(private val activity: CreateCustomOotdVideoActivity) : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            when (state) {
                Player.STATE_BUFFERING -> {
                    activity.binding.ivThumb.isInvisible = false // Show the thumbnail while buffering
                }
                Player.STATE_READY -> {
                    activity.hideLoading()

                    var duration = activity.exoPlayer?.duration ?: 0L
                    AppLogger.d("ExoPlayer", "视频时长: $duration 毫秒")
                    // Integer division drops the remainder, so 90500 ms becomes 90 s; a missing
                    // player gives 0.
                    duration /= 1000
                    activity.duration = duration
                    // The first ready state only clears the flag; each later ready state
                    // recalculates and shows the coin cost.
                    if (!activity.isFirst) {
                        activity.calculateCoinAndShow()
                    } else {
                        activity.isFirst = false
                    }
                    activity.binding.ivThumb.isInvisible = true // Hide the thumbnail
                }
            }
        }
    }
