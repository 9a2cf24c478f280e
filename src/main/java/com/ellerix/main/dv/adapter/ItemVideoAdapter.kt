/*
 * Binds FeatureFunctionBean items to rows that show a name and an image, and passes a tap on the
 * image to cb together with the row view. Items with isPlayFlag set load the full image through
 * Glide into a custom target that starts GIF or animated drawables. Other items load only the
 * thumbnail. webpTargets keeps the pending target for each ImageView so that a rebind can cancel
 * it, and the view's tag holds the current path so that late callbacks for an old path are
 * ignored.
 */
package com.ellerix.main.dv.adapter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import app.bean.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ellerix.main.databinding.ItemVideoBinding
import com.ellerix.main.dv.bean.FeatureFunctionBean

class ItemVideoAdapter(
    private val cb: (FeatureFunctionBean, View) -> Unit
) : ListAdapter<FeatureFunctionBean, ItemVideoAdapter.ViewHolder>(VideoDiffCallback()) {

    /**
     * Rows are matched by id. A row that keeps its id but is no longer equal to its old item gets
     * rebound.
     */
    class VideoDiffCallback : DiffUtil.ItemCallback<FeatureFunctionBean>() {

        override fun areItemsTheSame(
            oldItem: FeatureFunctionBean,
            newItem: FeatureFunctionBean
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FeatureFunctionBean,
            newItem: FeatureFunctionBean
        ): Boolean {
            return oldItem == newItem
        }
    }

    private val TAG = "ItemVideoAdapter"

    /**
     * Holds at most one custom target per ImageView. A new load replaces the entry, and thumbnail
     * mode removes it.
     */
    private val webpTargets = HashMap<ImageView, CustomTarget<Drawable>>()

    inner class ViewHolder(val ib: ItemVideoBinding) : RecyclerView.ViewHolder(ib.root)

    private fun loadWebP(
        iv: ImageView,
        path: String,
        playFlag: Boolean,
        thumbnail: String
    ) {
        // Clearing the stored target and any request attached to the view cancels whatever the
        // recycled view was loading before, whichever mode that was.
        webpTargets.remove(iv)?.let { Glide.with(iv).clear(it) }
        Glide.with(iv).clear(iv)
        iv.setImageDrawable(null)
        // 以 tag 标记当前路径，避免复用后的异步回调错位
        iv.tag = path
        // The request is sized to the view's current width and height, and the thumbnail is shown
        // until the full image arrives.
        webpTargets[iv] = Glide.with(iv)
            .load(path)
            .override(iv.width, iv.height)
            .thumbnail(Glide.with(iv).load(thumbnail))
            .dontAnimate()
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // If the view has since been rebound to another path, the tag differs and the
                    // result is dropped.
                    if (iv.tag == path) {
                        iv.setImageDrawable(resource)
                        if (resource is GifDrawable) {
                            // The only call site passes true, so the drawable is always started
                            // here.
                            if (playFlag) resource.start() else resource.stop()
                        }
                        // AnimatedImageDrawable exists only from API 28 (P), so the check is
                        // guarded by version.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                            if (resource is AnimatedImageDrawable) {
                                if (playFlag) resource.start() else resource.stop()
                            }
                        }
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    if (iv.tag == path) {
                        iv.setImageDrawable(null)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failure is passed to the base class only while this path is still the
                    // view's current one.
                    if (iv.tag == path) super.onLoadFailed(errorDrawable)
                }

            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: FeatureFunctionBean = getItem(position)
        holder.ib.tvFun.text = item.name
        holder.ib.ivFunInter.setOnClickListener {
            cb.invoke(item, holder.itemView)
        }
        // A row leaving play mode must cancel its custom target first, or a late animated result
        // could replace the thumbnail.
        if (item.isPlayFlag) {
            loadWebP(holder.ib.ivFunInter, item.image, true, item.thumbnail)
        } else {
            // 兼容：若此前是 AnimatedImageDrawable，切回纯缩略图并停动画
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (holder.ib.ivFunInter.drawable as? AnimatedImageDrawable)?.stop()
            }
            webpTargets.remove(holder.ib.ivFunInter)?.let { Glide.with(holder.ib.ivFunInter).clear(it) }
            Glide.with(holder.ib.ivFunInter).clear(holder.ib.ivFunInter)
            Glide.with(holder.ib.ivFunInter).load(item.thumbnail)
                .into(holder.ib.ivFunInter)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        AppLogger.d(TAG, "onViewDetachedFromWindow position=${holder.bindingAdapterPosition}")
        try{
            (holder.ib.ivFunInter.context as? android.app.Activity)?.let {
                // When the activity is finishing or destroyed, the method returns early and
                // nothing is stopped.
                if (it.isFinishing || it.isDestroyed) return
            }
            // 分离时停掉动画，减少后台开销
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (holder.ib.ivFunInter.drawable as? AnimatedImageDrawable)?.stop()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

}
