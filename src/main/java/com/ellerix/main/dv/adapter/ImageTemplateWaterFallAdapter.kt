/*
 * Binds each ImageTemplateBean to an item whose image view gets a fixed width from a dimension
 * resource and a height that keeps the bean's aspect ratio, then loads bean.image with Glide at
 * exactly that size. onCreateViewHolder inflates the item binding, and onBindViewHolder computes
 * the size, sets the layout params, wires the click callback and starts the load. The adapter
 * reads the list it was given directly and does no diffing, so changes to that list must be
 * followed by the usual RecyclerView notify calls.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemImageTemplateWaterFallBinding
import com.ellerix.main.dv.bean.ImageTemplateBean
import app.bean.AppLogger

class ImageTemplateWaterFallAdapter(
    val list: List<ImageTemplateBean>,
    private val cb: (Int) -> Unit
) :
    RecyclerView.Adapter<ImageTemplateWaterFallAdapter.WaterFallVH>() {

    var lastPosition = 0

    inner class WaterFallVH(val binding: ItemImageTemplateWaterFallBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WaterFallVH, position: Int) {
        val bean = list[position]
        AppLogger.d(TAG, "bean = $bean")
        val context = holder.binding.root.context
        val width =
            context.resources.getDimensionPixelOffset(R.dimen.image_template_item_width)
        // Height keeps the bean's aspect ratio: width 300 with a 600×800 bean gives a ratio of
        // 0.75 and a height of 400. Because the division is floating-point, a bean.height of 0
        // gives 0 and a bean.width of 0 gives Int.MAX_VALUE, which the check below catches.
        var height = try {
            (width / (bean.width.toDouble() / bean.height)).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // A 0 or unbounded height falls back to 1.2 × width, so width 300 gives 360.
        if (height == 0 || height == Int.MAX_VALUE) {
            // 防止 width 或 height 为0的异常
            height = (width * 1.2).toInt()
        }

        AppLogger.d(TAG, "height = $height,width = $width")
        // Layout params are set before the load, so the view's size matches the override size
        // passed to Glide.
        holder.binding.ivPic.layoutParams =
            holder.binding.ivPic.layoutParams.apply {
                this.width = width
                this.height = height
            }
        // The callback gets the position captured at bind time, an index into list.
        holder.itemView.setOnClickListener {
            cb.invoke(position)
        }
        Log.d(TAG, "onBindViewHolder: size = ${dpToPx(context, 16f)}")
        // override makes Glide decode at exactly the computed width and height instead of waiting
        // for the view to be measured.
        Glide.with(context).load(bean.image).override(width, height)
            .into(holder.binding.ivPic)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterFallVH {
        val inflate = ItemImageTemplateWaterFallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WaterFallVH(inflate)
    }

    /**
     * Converts dp to whole pixels by multiplying by screen density and truncating; at density
     * 2.75, 16 dp gives 44. Here its result is only logged.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        AppLogger.d(TAG, "dp = $dp")
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    companion object {
        private const val TAG = "ImageTemplateWaterFallAdapter"
    }
}
