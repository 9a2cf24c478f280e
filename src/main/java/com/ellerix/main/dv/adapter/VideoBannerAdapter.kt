/*
 * Shows banner pages that each play a looping, cached HTTP video over a thumbnail, and forwards
 * page clicks to an optional callback. Each holder builds one ExoPlayer on its first showVideo and
 * reuses it on later binds by swapping the media item. A lifecycle observer plays, pauses or
 * releases that player with the host lifecycle. The thumbnail stays visible while buffering and
 * hides once the player is ready. releasePlayer, reached from recycling or ON_DESTROY, unregisters
 * the observer and clears the player, so the next bind builds a fresh one.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import com.ellerix.main.R
import app.util3.CacheDataSourceFactory
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.ellerix.main.dv.bean.BannerData
import com.youth.banner.adapter.BannerAdapter

class VideoBannerAdapter(
    dataList: List<BannerData>,
    private val lifecycle: Lifecycle,
    val cb: ((BannerData) -> Unit)? = null
) : BannerAdapter<BannerData, VideoBannerAdapter.ViewHolder>(dataList) {

    companion object {
        private const val TAG = "VideoBannerAdapter"
    }

    override fun onBindView(
        holder: ViewHolder,
        data: BannerData,
        position: Int,
        size: Int
    ) {
        AppLogger.log(TAG, "position = $position")
        // The player is passed in right after prepare, so play only requests playback; the picture
        // appears when the ready state reaches the listeners.
        holder.showVideo(data) {
            it.play()
        }
        holder.itemView.setOnClickListener {
            //点击回调
            cb?.invoke(data)
        }
    }

    class ViewHolder(view: View, val lifecycle: Lifecycle) : RecyclerView.ViewHolder(view) {
        val playerView: PlayerView = view.findViewById(R.id.player_view)
        val imageView: ImageView = view.findViewById(R.id.image_view)

        /**
         * Null before the first showVideo and after releasePlayer; a null here is what makes
         * showVideo build and wire up a new player.
         */
        private var exoPlayer: ExoPlayer? = null

        /**
         * Built once per holder, so the instance removed in releasePlayer is the same one added in
         * showVideo.
         */
        private val lifecycleObserver: LifecycleEventObserver = createLifecycleObserver()

        private fun createLifecycleObserver(): LifecycleEventObserver {
            return androidx.lifecycle.LifecycleEventObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        exoPlayer?.play()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        exoPlayer?.pause()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        releasePlayer()
                    }

                    else -> {

                    }
                }
            }
        }

        private fun createMediaSourceFactory(): ProgressiveMediaSource.Factory {
            return ProgressiveMediaSource.Factory(
                CacheDataSourceFactory.createHttpCacheFactory()
            )
        }

        /**
         * A second call does nothing, since the player is already null. Clearing it makes the next
         * showVideo build a new player and register the observer again.
         */
        fun releasePlayer() {
            exoPlayer?.let {
                lifecycle.removeObserver(lifecycleObserver)
                it.stop()
                it.release()
                exoPlayer = null
            }
        }

        fun showVideo(
            data: BannerData,
            onReady: (ExoPlayer) -> Unit
        ) {
            AppLogger.log(TAG, "image is ${data.thumbnail}")
            Glide.with(imageView).load(data.thumbnail).into(imageView)

            // Taken before exoPlayer is assigned below, after which a fresh player can no longer
            // be told apart from a reused one.
            val newPlayer = exoPlayer == null
            val player = exoPlayer ?: ExoPlayer.Builder(itemView.context)
                .setMediaSourceFactory(createMediaSourceFactory())
                .build().also {
                    // This block runs only for a newly built player; on reuse, the observer,
                    // repeat mode, view binding, volume and thumbnail listener stay as first set,
                    // so the volume follows the muted flag of the data bound when the player was
                    // built.
                    lifecycle.addObserver(lifecycleObserver)
                    it.playWhenReady = true
                    it.repeatMode = Player.REPEAT_MODE_ALL
                    playerView.player = it

                    it.volume = if (data.muted) 0f else 1f
                    it.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            super.onPlaybackStateChanged(state)
                            when (state) {
                                Player.STATE_READY -> {
                                    // INVISIBLE keeps the image's layout space, so it reappears in
                                    // place on the next buffering state.
                                    imageView.visibility = View.INVISIBLE
                                }

                                Player.STATE_BUFFERING -> {
                                    imageView.visibility = View.VISIBLE
                                }
                            }
                        }
                    })
                }

            exoPlayer = player
            player.setMediaItem(MediaItem.fromUri(data.url))
            player.prepare()
            // Guarded by newPlayer so reused players do not gain another listener on each bind.
            if (newPlayer) player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_READY -> {
                            playerView.visibility = View.VISIBLE
                        }
                    }
                }
            })
            onReady.invoke(player)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_banner, parent, false)
        return ViewHolder(view, this.lifecycle)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.releasePlayer()
        super.onViewRecycled(holder)
    }

}
