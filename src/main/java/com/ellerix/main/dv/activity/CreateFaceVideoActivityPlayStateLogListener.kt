/*
 * Player state listener that only writes player-state and play-state changes to the debug log,
 * tagged with the activity's name.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import xyz.doikki.videoplayer.player.BaseVideoView

class CreateFaceVideoActivityPlayStateLogListener : BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {
        AppLogger.d("CreateFaceVideoActivity", "onPlayerStateChanged: playerState = $playerState")
    }

    override fun onPlayStateChanged(playState: Int) {
        AppLogger.d("CreateFaceVideoActivity", "onPlayStateChanged: playState =$playState")
    }
}
