/*
 * Feeds a RecyclerView with one looping video per Template: each bound row points its VideoView at
 * the template's video URL and starts it, and a tap on the row's create text hands that Template
 * to the caller's callback. Playback follows the row's place in the list: attaching resumes it,
 * detaching pauses it, and recycling releases it.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import com.ellerix.main.dv.bean.Template
import xyz.doikki.videoplayer.player.VideoView

class VideoAdapter(
    private val videoList: List<Template>,
    private val onItemClick: (Template) -> Unit
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(videoList[position])
    }

    override fun getItemCount(): Int = videoList.size

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.playerView.resume()
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.playerView.pause()
    }

    /**
     * After release, a holder plays again only once the next bind sets a URL and calls start.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        super.onViewRecycled(holder)
        holder.playerView.release()
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerView: VideoView = itemView.findViewById(R.id.player_view)
        val tvCreate: TextView = itemView.findViewById(R.id.tv_create)

        fun bind(temp: Template) {
            playerView.setUrl(temp.video)
            playerView.setLooping(true)
            playerView.start()

            tvCreate.setOnClickListener {
                onItemClick(temp)
            }
        }
    }
}
