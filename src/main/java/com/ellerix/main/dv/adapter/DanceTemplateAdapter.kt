/*
 * Shows dance templates with a name and an image loaded through Glide with a thumbnail. A custom
 * target starts or stops the animation according to each bean's playFlag. Tapping a different row
 * moves currentPosition, refreshes the old and new rows, records name_en (or name when that is
 * null) and passes the bean to cb. Rows that are recycled or detached have their
 * AnimatedImageDrawable stopped, so off-screen items stop animating. currentPosition starts at 0,
 * so the first template is highlighted before any tap.
 */
package com.ellerix.main.dv.adapter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.databinding.ItemDanceTemplateBinding
import com.ellerix.main.dv.bean.DanceInfoBean
import app.bean.AppLogger
import com.ellerix.main.R

class DanceTemplateAdapter(
    val templates: List<DanceInfoBean>,
    val cb: (DanceInfoBean) -> Unit,
) : TemplateRecordAdapter<DanceTemplateAdapter.DanceViewHolder>() {
    var currentPosition = 0

    companion object {
        private const val TAG = "DanceTemplateAdapter"
    }

    inner class DanceViewHolder(val binding: ItemDanceTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both branches differ only in the flag passed, which decides whether the loaded drawable is
     * started or stopped.
     */
    private fun judgePlayImage(danceBean: DanceInfoBean, funImageView: ImageView) {

        if (danceBean.playFlag) {
            loadWebP(funImageView, danceBean.image, true,danceBean.thumbnail)

        } else {
            loadWebP(funImageView, danceBean.image, false,danceBean.thumbnail)

        }

    }

    /**
     * Clearing first cancels any request still pending on a reused view. The tag records the path
     * this bind asked for, so callbacks that arrive after the view was rebound to another path are
     * ignored.
     */
    private fun loadWebP(iv: ImageView, path: String, playFlag: Boolean, thumbnail:String) {
        Glide.with(iv).clear(iv)
        iv.tag = path
        Glide.with(iv)
            .load(path)
            .thumbnail(Glide.with(iv).load(thumbnail))
            .into(object : SimpleTarget<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (iv.tag == path) {
                        super.onLoadFailed(errorDrawable)
                    }
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (iv.tag == path) {
                        iv.setImageDrawable(resource)
                        // Glide's own GIF drawable and the platform AnimatedImageDrawable are
                        // separate types, so each needs its own start or stop call.
                        if (resource is GifDrawable) {
                            if (playFlag) {
                                resource.start()
                            } else {
                                resource.stop()
                            }
                        }
                        // AnimatedImageDrawable exists only from API 28 (P), so the type check is
                        // guarded by the version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && resource is AnimatedImageDrawable) {
                            if (playFlag) {
                                resource.start()
                            } else {
                                resource.stop()
                            }
                        }
                    }
                }
            })
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DanceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDanceTemplateBinding.inflate(inflater, parent, false)
        return DanceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DanceViewHolder, position: Int) {
        // The bean is looked up by holder.layoutPosition, but the click listener and the highlight
        // below use position. If the lookup is out of range, the bind returns early and the row
        // keeps whatever it showed before.
        val danceBean = templates.getOrNull(holder.layoutPosition) ?: return
        AppLogger.d(TAG, "danceBean.playFlag = ${danceBean.playFlag},position = $position")
        judgePlayImage(danceBean, holder.binding.ivContent)

        holder.binding.tvDanceName.text = danceBean.name
        holder.binding.root.setOnClickListener {
            val last = currentPosition
            // Re-tapping the selected row does nothing: there is no refresh, no record and no
            // callback.
            if (last == position) return@setOnClickListener
            currentPosition = position
            notifyItemChanged(last)
            notifyItemChanged(currentPosition)
            recordSelectedParam(danceBean.name_en ?: danceBean.name)
            cb.invoke(danceBean)
        }
        if (currentPosition == position) {
            holder.binding.lyHeader.foreground = holder.itemView.resources.getDrawable(R.drawable.selected)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.binding.lyHeader.foreground = null
            holder.binding.ivSelected.visibility = View.GONE
        }
    }

    /**
     * Stops the animation when the holder goes back to the pool, before it is rebound to another
     * item.
     */
    override fun onViewRecycled(holder: DanceViewHolder) {
        super.onViewRecycled(holder)
        stopPlay(holder)
    }

    /**
     * A detached row may later be reattached without a rebind, and its animation stays stopped
     * until it is rebound.
     */
    override fun onViewDetachedFromWindow(holder: DanceViewHolder) {
        super.onViewDetachedFromWindow(holder)
        stopPlay(holder)
    }

    private fun stopPlay(holder: DanceViewHolder) {
        // Below P the AnimatedImageDrawable class is not available, so there is nothing to stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val drawable = holder.binding.ivContent.drawable
        (drawable as? AnimatedImageDrawable)?.stop()
    }
}
