/*
 * Backs a banner pager in which each page shows a cover image and plays the banner's video muted
 * and looping on top of it. Each ViewHolder lazily builds its own ExoPlayer on first bind, reuses
 * it for later binds and ties it to the given Lifecycle so playback pauses, resumes and is
 * released with the screen. The cover stays visible while the player buffers and is hidden once
 * playback is ready. Recycling a holder releases its player, so the next bind builds a new one.
 */
package com.ellerix.main.dv.adapter

import android.graphics.Color
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import app.util3.CacheDataSourceFactory
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.ellerix.main.R
import com.ellerix.main.dv.bean.BannerData
import com.youth.banner.adapter.BannerAdapter

/**
 * 首页Banner适配器：显示封面图，并静音循环播放视频
 */
class HomePageBannerAdapter(
    dataList: List<BannerData>,
    private val lifecycle: Lifecycle,
    val cb: ((bannerData: BannerData) -> Unit)? = null
) : BannerAdapter<BannerData, HomePageBannerAdapter.ViewHolder>(dataList) {

    companion object {
        private const val TAG = "HomePageBannerAdapter"
    }

    /**
     * Each bind loads the banner into the holder's player and starts it through the onReady
     * callback; a tap passes the bound data to cb when one was supplied.
     */
    override fun onBindView(holder: ViewHolder, data: BannerData, position: Int, size: Int) {
        AppLogger.log(TAG, "position = $position")
        holder.showVideo(data) {
            it.play()
        }
        holder.itemView.setOnClickListener {
            cb?.invoke(data)
        }
        //圆角图片
        val cornerRadius = holder.itemView.resources.getDimensionPixelOffset(R.dimen.space_16).toFloat()
        // The outline reads the view's width and height whenever it is requested, so the rounded
        // corners follow the container's laid-out size.
        holder.videoContainer.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    cornerRadius
                )
            }
        })
        // Without clipToOutline the outline would only shape shadows; this makes the player and
        // cover actually get clipped to the rounded rectangle.
        holder.videoContainer.setClipToOutline(true);

        holder.playerView.setBackgroundColor(Color.TRANSPARENT)
        holder.playerView.setUseController(false)
        // The "try now" label is shown only when outside_link is empty and hidden when it holds
        // any text.
        holder.tryNow.setVisibility(if (data.outside_link.isNotEmpty()) View.GONE else View.VISIBLE)
        holder.name.setText(data.subject)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutRes = R.layout.item_home_page_banner
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

        return ViewHolder(view,lifecycle)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // The player is released before the superclass handling; exoPlayer becomes null, so the
        // next showVideo on this holder creates a fresh player.
        holder.releasePlayer()
        super.onViewRecycled(holder)
    }

    class ViewHolder(view: View, val lifecycle: Lifecycle) :
        RecyclerView.ViewHolder(view) {
        /**
         * Null until the first showVideo call and again after releasePlayer.
         */
        private var exoPlayer: ExoPlayer? = null
        val playerView: PlayerView = view.findViewById(R.id.player_view)        // 播放器视图
        val imageView: ImageView = view.findViewById(R.id.image_view)        // 启动背景
        val videoContainer: FrameLayout = view.findViewById(R.id.video_container)
        val name: TextView = view.findViewById(R.id.tv_fun_name)
        val tryNow: TextView = view.findViewById(R.id.tv_try_now)

        // 绑定与解除绑定使用同一个观察者实例
        private val lifecycleObserver = createLifecycleObserver()

        fun showVideo(data: BannerData, onReady: (ExoPlayer) -> Unit) {
            AppLogger.log(TAG, "image is ${data.thumbnail}")
            // Glide 加载封面（支持 GIF/WebP/静态图片）
            // @1 图片使用Glide加载
            Glide.with(imageView)
                .load(data.thumbnail)        // 封面 URL 或 资源
                .into(imageView)

            // The observer is added only when a player is created, so one player registers it
            // once, and a released player re-registers it on rebuild.
            if (exoPlayer == null) {
                exoPlayer = ExoPlayer.Builder(itemView.context)
                    .setMediaSourceFactory(createMediaSourceFactory())
                    .build().apply {
                        lifecycle.addObserver(lifecycleObserver)
                        playWhenReady = true
                        repeatMode = Player.REPEAT_MODE_ALL
                        volume = 0f // 如果不需要声音，请设置为 0
                        playerView.player = this // 关联播放器与视图
                        addListener(object : Player.Listener {
                            override fun onPlaybackStateChanged(state: Int) {
                                super.onPlaybackStateChanged(state)
                                when (state) {
                                    // INVISIBLE rather than GONE keeps the cover's layout space
                                    // while the video frame shows through.
                                    Player.STATE_BUFFERING -> imageView.visibility = View.VISIBLE
                                    Player.STATE_READY -> imageView.visibility = View.INVISIBLE
                                }
                            }
                        })
                    }
            }
            //是否是图片类型，暂不支持图片类型的播放
            if (isUrlExtensionInSet(data.url)) {
                // For image URLs no media item is set and onReady is not called, so the player
                // keeps whatever item and state it already had.
                return
            }
            // The non-null assertion relies on the block above having built the player when none
            // existed.
            exoPlayer!!.apply {
                //@2 播放url指定视频
                setMediaItem(MediaItem.fromUri(data.url))
                // 准备播放
                prepare()
                // Reveals the player view once the newly set item reaches the ready state.
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        when (state) {
                            Player.STATE_READY -> {
                                playerView.visibility = View.VISIBLE
                            }
                        }
                    }
                })
                //开始播放回调
                onReady.invoke(this)
            }
        }

        /**
         * Resume and pause map straight to play and pause; destroy releases the player, and the
         * null-safe calls make any later event a no-op.
         */
        private fun createLifecycleObserver() = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    //页面恢复时，继续播放
                    exoPlayer?.play()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    //页面暂停时，暂停播放
                    exoPlayer?.pause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    releasePlayer()
                }
                else -> Unit
            }
        }

        private fun createMediaSourceFactory(): ProgressiveMediaSource.Factory {
            // Progressive sources read through a cache-backed HTTP data source from
            // CacheDataSourceFactory, so repeated plays of the same URL can be served from cache.
            return ProgressiveMediaSource.Factory(CacheDataSourceFactory.createHttpCacheFactory())
        }

        /**
         * URL扩展名检测
         */
        val imagesSet =
            setOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp", ".ico")

        /**
         * Matching is by substring anywhere in the string, not only at the end: "cover.png?w=2"
         * matches, "clip.mp4" does not, and null or empty returns false so those go to the player.
         */
        fun isUrlExtensionInSet(videoUrl: String?): Boolean {
            if (videoUrl.isNullOrEmpty()) return false

            for (ext in imagesSet) {
                if (videoUrl.contains(ext)) {
                    return true
                }
            }
            return false
        }
        // 释放播放器
        fun releasePlayer() {
            // No-op when no player exists; otherwise the observer is removed, the player is
            // stopped and released, and the field is cleared so a later showVideo builds a new
            // one.
            exoPlayer?.let {
                //解除绑定
                lifecycle.removeObserver(lifecycleObserver)
                it.stop()
                it.release()
                exoPlayer = null
            }
        }

    }

}
