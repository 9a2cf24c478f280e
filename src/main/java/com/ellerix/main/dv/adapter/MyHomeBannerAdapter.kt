/*
 * Drives a looping banner carousel in which each item shows a thumbnail. For items whose url is
 * not an image, it also plays a muted, repeating video from one ExoPlayer shared by all items. The
 * host calls setCurrentPlayingPosition when the page changes. That detaches the player from the
 * old holder, and playVideoAtPosition attaches it to the new holder and loads the url. The
 * thumbnail stays up until the player reports its first rendered frame. Lifecycle events pause,
 * resume and release the player, and detaching from the RecyclerView also releases it.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.Log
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
import com.ellerix.main.R
import app.util3.CacheDataSourceFactory
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.ellerix.main.dv.bean.BannerData

/**
 * cb receives the real BannerData of a clicked item, not its virtual position.
 */
class MyHomeBannerAdapter(
    dataList: List<BannerData>,
    private val lifecycle: Lifecycle,
    private val cb: ((BannerData) -> Unit)? = null
) : RecyclerView.Adapter<MyHomeBannerAdapter.ViewHolder>() {

    private var dataList: List<BannerData> = dataList
    /**
     * Created lazily by getSharedPlayer for the first video item and reset to null by
     * releaseSharedPlayer, so a later video item builds a new player.
     */
    private var sharedPlayer: ExoPlayer? = null
    /**
     * Holds a virtual adapter position, not a dataList index, because getItemCount can far exceed
     * the list size.
     */
    private var currentPlayingPosition: Int = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null

    /**
     * Keeps playback in step with the host lifecycle; ON_DESTROY releases the player, which also
     * unregisters this observer.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> sharedPlayer?.play()
            Lifecycle.Event.ON_PAUSE -> sharedPlayer?.pause()
            Lifecycle.Event.ON_DESTROY -> releaseSharedPlayer()
            else -> {}
        }
    }

    init {
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * isImage looks for these suffixes anywhere in the lowercased url, not only at its end.
     */
    private val imagesSet = setOf(
        ".jpg",
        ".jpeg",
        ".png",
        ".gif",
        ".bmp",
        ".webp",
        ".ico"
    )

    private fun createMediaSourceFactory(): ProgressiveMediaSource.Factory {
        val dataSourceFactory = CacheDataSourceFactory.createHttpCacheFactory()
        return ProgressiveMediaSource.Factory(dataSourceFactory)
    }

    private fun getSharedPlayer(context: Context): ExoPlayer {
        if (sharedPlayer == null) {
            AppLogger.d(TAG, "Creating ExoPlayer")
            // Built on the application context so the player does not hold an item view's context;
            // it is muted, repeats forever and starts as soon as it is prepared.
            sharedPlayer = ExoPlayer.Builder(context.applicationContext)
                .setMediaSourceFactory(createMediaSourceFactory())
                .build().apply {
                    repeatMode = Player.REPEAT_MODE_ALL
                    volume = 0f
                    playWhenReady = true
                    addListener(object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                            // The thumbnail is hidden only once real video is drawn, so a loading
                            // item never shows an empty player.
                            hideImageForCurrentPosition()
                        }
                    })
                }
        }
        return sharedPlayer!!
    }

    private fun hideImageForCurrentPosition() {
        // Looks up the holder for currentPlayingPosition as it stands when the post runs, and
        // leaves the thumbnail alone if that item is an image.
        recyclerView?.post {
            val holder =
                recyclerView?.findViewHolderForAdapterPosition(currentPlayingPosition) as? ViewHolder
            if (holder?.boundData != null && !isImage(holder.boundData?.url)) {
                holder.imageView.visibility = View.INVISIBLE
            }
        }
    }

    private fun isImage(url: String?): Boolean {
        // A null or empty url counts as an image, so no video is tried; "a.PNG?v=1" lowercases to
        // contain ".png" and returns true, while "clip.mp4" returns false.
        if (url == null || url.isEmpty()) return true

        val lowerUrl = url.lowercase()

        for (suffix in imagesSet) {
            if (lowerUrl.contains(suffix)) {
                return true
            }
        }

        return false
    }

    private fun playVideoAtPosition(position: Int) {
        // Returns quietly if that position is not laid out yet; onBindViewHolder calls this again
        // once the current position is bound.
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? ViewHolder ?: return
        val data = holder.boundData ?: return
        if (isImage(data.url)) {
            // Pausing keeps the shared player from running behind an image page.
            sharedPlayer?.pause()
            holder.imageView.visibility = View.VISIBLE
            return
        }
        val context = holder.itemView.context
        val player = getSharedPlayer(context)

        // The thumbnail covers the player while the new media loads; onRenderedFirstFrame hides
        // it.
        holder.imageView.visibility = View.VISIBLE

        holder.playerView.player = player
        AppLogger.d(TAG, "Playing video from: ${data.url}")
        // Each switch replaces the media item, so the video starts again from the beginning.
        player.setMediaItem(MediaItem.fromUri(data.url))
        player.prepare()
        player.play()
    }

    private fun releaseSharedPlayer() {
        sharedPlayer?.apply {
            release()
        }
        sharedPlayer = null
        lifecycle.removeObserver(lifecycleObserver)
    }

    override fun getItemCount(): Int {
        //循环
        val areaCount = if (dataList.size > 1) {
            // With 3 banners the list reports Int.MAX_VALUE items, and position 7 shows
            // dataList[1]; with 0 or 1 banner there is no looping.
            Int.MAX_VALUE
        } else dataList.size
        return areaCount
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The player is released before the RecyclerView reference is dropped, so no later post
        // can attach it again.
        releaseSharedPlayer()
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // 手动设置当前需要播放的Position
    fun setCurrentPlayingPosition(position: Int) {
        val oldPosition = currentPlayingPosition
        if (oldPosition == position) return

        currentPlayingPosition = position
        Log.d(TAG, "Switching: $oldPosition -> $position")

        // If no RecyclerView is attached, only the stored position changes.
        recyclerView?.post {
            // 先显示旧位置的缩略图并解绑播放器
            val oldHolder =
                recyclerView?.findViewHolderForAdapterPosition(oldPosition) as? ViewHolder
            if (oldHolder != null) {
                oldHolder.imageView.visibility = View.VISIBLE
                oldHolder.playerView.player = null
            }

            // 在新位置播放视频，图片则暂停播放
            playVideoAtPosition(position)
        }

    }

    fun updateData(newData: List<BannerData>) {
        dataList = newData

        // Positions are virtual, so the whole range is redrawn; currentPlayingPosition is kept and
        // is matched against the new list when it is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Maps the virtual position to a list index, so position 10 with 4 items gives index 2.
        val p = if (dataList.isNotEmpty()) position % dataList.size else 0
        val bean = dataList[p]
        holder.bind(bean)
        if (position == currentPlayingPosition) {
            // bind() detached the shared player, so the current item attaches it again.
            recyclerView?.post { playVideoAtPosition(position) }
        }
        holder.itemView.setOnClickListener {
            cb?.invoke(dataList[p])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        return ViewHolder(view)
    }

    /**
     * boundData records what the holder shows, so the playback code can tell image items from
     * video items.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val playerView: PlayerView = view.findViewById(R.id.playerView)
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val videoContainer: FrameLayout = view.findViewById(R.id.videoContainer)
        val name = view.findViewById<TextView>(R.id.tvFunName)
        val tryNow = view.findViewById<TextView>(R.id.tvTryNow)

        private fun setupRounding() {
            val radius =
                itemView.resources.getDimensionPixelOffset(R.dimen.cornerRadius).toFloat()
            // Clips the video container to a rounded rectangle of its current size; this is set
            // again on every bind.
            videoContainer.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        radius
                    )
                }
            }
            videoContainer.clipToOutline = true

            playerView.setBackgroundColor(Color.TRANSPARENT)
            playerView.useController = false
        }

        var boundData: BannerData? = null

        fun bind(data: BannerData) {
            boundData = data
            name.text = data.subject
            // The try-now label shows only when outside_link is empty.
            tryNow.visibility = if (data.outside_link.isEmpty()) View.VISIBLE else View.GONE
            imageView.visibility = View.VISIBLE
            imageView.alpha = 1f
            playerView.visibility = View.VISIBLE
            // A reused holder may still point at the shared player. setCurrentPlayingPosition, or a
            // rebind of the current position, attaches it again.
            playerView.player = null
            playerView.setShutterBackgroundColor(Color.TRANSPARENT)

            Glide.with(imageView)
                .load(data.thumbnail)
                .into(imageView)
            setupRounding()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder that still shows the shared player is detached and gets its thumbnail
        // back before it is reused.
        if (holder.playerView.player != null) {
            holder.playerView.player = null
            holder.imageView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TAG = "MyHomeBannerAdapter"
    }
}
