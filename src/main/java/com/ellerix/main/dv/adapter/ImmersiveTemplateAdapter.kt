/*
 * Shows a horizontal list of template cards, each with a rounded cover image and a name, and plays
 * a muted, looping video preview for one card at a time. The host calls updatePlayback or
 * resumePlayback to pick the card to play. The adapter then stops every other attached holder and
 * asks the chosen holder to build its own ExoPlayer, which reads through the VideoCacheManager
 * cache. A holder keeps at most one player and frees it on stop, recycle, URL change or
 * detachment. pausePlayback and releaseAllPlayers depend on the RecyclerView reference stored when
 * the adapter is attached.
 */
package com.ellerix.main.dv.adapter

import android.graphics.Outline
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.ellerix.main.databinding.ItemImmersiveTemplateBinding
import com.ellerix.main.dv.bean.ReferVideoBean
import app.bean.AppLogger
import app.util3.VideoCacheManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.floor

class ImmersiveTemplateAdapter(
    private val onTemplateClick: (ReferVideoBean) -> Unit,
) : ListAdapter<ReferVideoBean, ImmersiveTemplateAdapter.TemplateViewHolder>(TemplateDiffCallback()) {

    companion object {
        private const val TAG = "ImmersiveTemplateAdapte"
        /**
         * Item width is the free width divided by this value, so two whole cards fit and a small
         * part of a third shows.
         */
        private const val VISIBLE_ITEM_COUNT = 2.05f
        private const val ITEM_SPACING_DP = 6
        private const val CORNER_RADIUS_DP = 10
    }

    /**
     * Adapter position chosen by updatePlayback and read by pausePlayback; -1 is the same value as
     * RecyclerView.NO_POSITION, which releaseAllPlayers restores.
     */
    private var currentPlayingPosition = -1
    private var attachedRecyclerView: RecyclerView? = null

    inner class TemplateViewHolder(
        val binding: ItemImmersiveTemplateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var exoPlayer: ExoPlayer? = null
        /**
         * Set by bind and read by startPlayback; comparing it on rebind lets a holder keep its
         * running player when the same video is bound again.
         */
        private var currentVideoUrl: String? = null
        private var playerListener: Player.Listener? = null

        fun bind(template: ReferVideoBean, screenDensity: Float, itemWidth: Int, itemHeight: Int) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = itemWidth
                height = itemHeight
            }

            Glide.with(binding.root.context)
                .load(template.displayCover())
                .transform(
                    CenterCrop(),
                    RoundedCorners((CORNER_RADIUS_DP * screenDensity).toInt())
                )
                .into(binding.ivCover)

            binding.tvPrompt.text = template.name

            val videoUrl = template.displayVideo()
            // A new URL drops the old player before the URL is stored. The same URL with a live
            // player leaves playback untouched, so a content-only rebind does not flicker. The
            // same URL without a player just shows the cover.
            if (currentVideoUrl != videoUrl) {
                releasePlayer()
                showCover()
                currentVideoUrl = videoUrl
            } else if (exoPlayer == null) {
                showCover()
            }

            binding.root.setOnClickListener { onTemplateClick(template) }
        }

        fun startPlayback() {
            if (exoPlayer != null) return // Already playing, don't interrupt

            val videoUrl = currentVideoUrl
            // With no URL, no player is built and the cover set by bind stays visible.
            if (videoUrl.isNullOrEmpty()) return

            val context = binding.root.context
            val density = context.resources.displayMetrics.density
            val cornerRadius = CORNER_RADIUS_DP * density
            // Clips the video surface to the corner radius Glide applies to the cover, e.g. 10dp
            // at density 3 gives 30px, so the two layers line up.
            binding.playerView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }
            binding.playerView.clipToOutline = true

            binding.playerView.visibility = View.VISIBLE
            // The cover stays in front of the player until the first frame renders, which hides
            // the empty surface; the prompt is raised above the cover.
            binding.ivCover.visibility = View.VISIBLE
            binding.ivCover.bringToFront()
            binding.tvPrompt.bringToFront()

            val listener = object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    AppLogger.d(TAG, "onRenderedFirstFrame position=$bindingAdapterPosition")
                    // The cover is hidden only while the holder is still bound to an adapter item.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        binding.ivCover.visibility = View.INVISIBLE
                    }
                }
            }
            playerListener = listener

            // Cached data source backed by the shared video cache; falls back to upstream on cache errors
            val appContext = context.applicationContext
            VideoCacheManager.initialize(appContext)
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(VideoCacheManager.getCache())
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(appContext))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
            // The listener is added before prepare so the first-frame callback cannot be missed.
            // Looping with volume 0 gives a silent preview that starts once preparation finishes.
            exoPlayer = ExoPlayer.Builder(appContext)
                .setMediaSourceFactory(mediaSourceFactory)
                .build().apply {
                    repeatMode = Player.REPEAT_MODE_ALL
                    volume = 0f
                    setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
                    addListener(listener)
                    prepare()
                    playWhenReady = true
                }
            binding.playerView.player = exoPlayer
            AppLogger.d(TAG, "startPlayback position=$bindingAdapterPosition")
        }

        fun stopPlayback() {
            if (exoPlayer == null) return // Already stopped, avoid redundant log and work
            AppLogger.d(TAG, "stopPlayback position=$bindingAdapterPosition")
            releasePlayer()
            // After release the cover is shown again, so a stopped card never shows a frozen or
            // blank player surface.
            showCover()
        }

        private fun showCover() {
            binding.playerView.visibility = View.INVISIBLE
            binding.ivCover.visibility = View.VISIBLE
        }

        fun releasePlayer() {
            // The listener is detached and the player released, then nulled, so the null check in
            // startPlayback allows a later call to build a fresh player.
            playerListener?.let { exoPlayer?.removeListener(it) }
            playerListener = null
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            binding.playerView.player = null
        }
    }

    class TemplateDiffCallback : DiffUtil.ItemCallback<ReferVideoBean>() {
        override fun areItemsTheSame(oldItem: ReferVideoBean, newItem: ReferVideoBean): Boolean {
            // Items are matched by video URL. A bean whose name or cover changes counts as a
            // content change and is rebound, and bind then keeps its running player because the
            // URL is unchanged.
            return oldItem.displayVideo() == newItem.displayVideo()
        }

        override fun areContentsTheSame(oldItem: ReferVideoBean, newItem: ReferVideoBean): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = ItemImmersiveTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val context = holder.binding.root.context
        val density = context.resources.displayMetrics.density
        val screenWidth = context.resources.displayMetrics.widthPixels

        // Worked example at density 3 and 1080px width: padding is 72, spacing is 2*18=36, width
        // is (1080-72-36)/2.05 = 474, and height is 474*106/164 = 306 after integer division.
        val paddingPx = (12 * density * 2).toInt()
        val spacingTotal = floor(VISIBLE_ITEM_COUNT).toInt() * (ITEM_SPACING_DP * density).toInt()
        val itemWidth = ((screenWidth - paddingPx - spacingTotal) / VISIBLE_ITEM_COUNT).toInt()
        val itemHeight = itemWidth * 106 / 164

        holder.bind(getItem(position), density, itemWidth, itemHeight)
    }

    override fun onViewRecycled(holder: TemplateViewHolder) {
        super.onViewRecycled(holder)
        // Frees the player before the holder is reused, so another item's video never appears in
        // the rebound card.
        holder.releasePlayer()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Players are released while attachedRecyclerView is still set, because releaseAllPlayers
        // looks holders up through it.
        releaseAllPlayers()
        attachedRecyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Stops playback of the currently playing item and shows its cover.
     */
    fun pausePlayback() {
        // Does nothing when detached or when nothing has played. The stored position is kept, and
        // findViewHolderForAdapterPosition yields null if that item is not laid out.
        val rv = attachedRecyclerView ?: return
        if (currentPlayingPosition == RecyclerView.NO_POSITION) return
        (rv.findViewHolderForAdapterPosition(currentPlayingPosition) as? TemplateViewHolder)
            ?.stopPlayback()
    }

    /**
     * Releases the players of all bound items and clears the playing position.
     */
    fun releaseAllPlayers() {
        attachedRecyclerView?.let { rv ->
            for (i in 0 until itemCount) {
                (rv.findViewHolderForAdapterPosition(i) as? TemplateViewHolder)?.releasePlayer()
            }
        }
        currentPlayingPosition = RecyclerView.NO_POSITION
    }

    /**
     * Updates which item is playing on the next frame of the attached RecyclerView.
     */
    fun resumePlayback() {
        val rv = attachedRecyclerView ?: return
        // Posting defers the choice until the RecyclerView has processed pending layout, so the
        // visible positions read in updatePlayback are current.
        rv.post { updatePlayback(rv) }
    }

    /**
     * Updates which item is playing based on scroll position.
     * Plays the first fully visible item (or the first visible one if none is fully visible),
     * or the last visible item once the list cannot scroll further; stops all others.
     */
    fun updatePlayback(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // Once the list cannot scroll further right, the last visible card plays so the final
        // items get a turn. Otherwise the first fully visible card wins, falling back to the first
        // partly visible one.
        val newPosition = if (!recyclerView.canScrollHorizontally(1)) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            val fullyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (fullyVisible != RecyclerView.NO_POSITION) {
                fullyVisible
            } else {
                layoutManager.findFirstVisibleItemPosition()
            }
        }

        // With no visible item, the current playback and stored position are left as they are.
        if (newPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Only stop other items, never stop the current one
        stopAllPlaybackExcept(recyclerView, newPosition)
        currentPlayingPosition = newPosition

        val holder = recyclerView.findViewHolderForAdapterPosition(newPosition) as? TemplateViewHolder
        // The holder may be missing if the item is not laid out; startPlayback returns early if
        // that holder is already playing.
        holder?.startPlayback()

        AppLogger.d(TAG, "updatePlayback: playing position=$newPosition")
    }

    private fun stopAllPlaybackExcept(recyclerView: RecyclerView, positionToKeep: Int) {
        // Walks attached child views rather than adapter positions and compares each view's
        // bindingAdapterPosition with the position to keep.
        for (i in 0 until recyclerView.childCount) {
            val viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (viewHolder is TemplateViewHolder && viewHolder.bindingAdapterPosition != positionToKeep) {
                viewHolder.stopPlayback()
            }
        }
    }
}
