/*
 * Plays one video, taken from the "url" intent extra, in a VideoView that fills the screen behind
 * a transparent status bar, and closes when the back arrow is tapped. The player is looked up once
 * in onCreate, and every later lifecycle callback dereferences it with !!, so they all depend on
 * onCreate having assigned it. Pausing, resuming and destroying the activity pause, resume and
 * release the player. Back presses go to the player first.
 */
package com.kelin.photoselector.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ellerix.main.R
import com.kelin.photoselector.view.MyVideoController
import xyz.doikki.videoplayer.player.VideoView

class MyVideoPlayActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; it stays null until then, so the !! calls in the other callbacks would
     * throw if they ran first.
     */
    private var player: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_video_play)
        setTranslucentStatus()
        player = findViewById<VideoView>(R.id.player)
        // getStringExtra returns null when no "url" extra was sent, and the value is passed to
        // setUrl without a check.
        val url = intent.getStringExtra("url")
        player!!.setUrl(url)
        player!!.setScreenScaleType(0)
        val controller = MyVideoController(this).apply {
            addDefaultControlComponent("", false)
        }
        // The URL and controller are set before start() so playback begins with its controls in
        // place.
        player!!.setVideoController(controller)
        player!!.start()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player's resources when the activity is destroyed; it is not reused after
        // this.
        player!!.release()
    }

    override fun onBackPressed() {
        // The activity handles back itself only when the player's onBackPressed returns false.
        if (!player!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        player!!.pause()
    }

    override fun onResume() {
        super.onResume()
        player!!.resume()
    }

    /**
     * Clears the translucent flag and draws the system bar background, so the layout extends under
     * the status bar, which setTransparentStatusBar then makes transparent.
     */
    fun setTranslucentStatus() {
        // 设置标志位
        // 先清除FLAG_TRANSLUCENT_STATUS的标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 添加FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏全屏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 注意:    添加完上面标志位之后最后一步直接再加这个设置颜色的方法就可以了
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility
        setTransparentStatusBar()
    }

    private fun setTransparentStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
    }
}
