/*
 * Logs each play-state and player-state change of a BaseVideoView under the lip-sync activity's
 * tag. The states are logged as raw integers.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger
import xyz.doikki.videoplayer.player.BaseVideoView

class PlayStateLogListener : BaseVideoView.OnStateChangeListener {
    override fun onPlayStateChanged(playState: Int) {
        AppLogger.log(
            "CreateLipSyncVideoActivity",
            "onPlayStateChanged: playState =" + playState
        )
    }

    override fun onPlayerStateChanged(playerState: Int) {
        AppLogger.log(
            "CreateLipSyncVideoActivity",
            "onPlayerStateChanged: playerState = " + playerState
        )
    }
}
