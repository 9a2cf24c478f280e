/*
 * Binds image entries into RecyclerView cells at a fixed column width, with each image's height
 * following its source aspect ratio. onBindViewHolder computes that height and sizes the image
 * view. It also picks a liked or unliked icon, shortens the like count through formatCount, and
 * loads the image with Glide over a thumbnail at the same size. A click on a cell passes its bound
 * position to cb.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import com.ellerix.main.R
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemWaterFallBinding
import com.ellerix.main.dv.bean.WaterFallBean

class WaterFallAdapter(
    private val list: List<WaterFallBean>,
    private val cb: (Int) -> Unit
) :
    RecyclerView.Adapter<WaterFallAdapter.WaterFallViewHolder>() {

    companion object

    inner class WaterFallViewHolder(val binding: ItemWaterFallBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterFallViewHolder {
        val binding =
            ItemWaterFallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WaterFallViewHolder(binding)
    }
    /**
     * Converts dp to pixels by the screen density, truncating: 16 dp at density 2.75 gives 44 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        AppLogger.logger.log("WaterFallAdapter","dp = "+dp)
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun onBindViewHolder(holder: WaterFallViewHolder, position: Int) {
        val bean = list[position]
        AppLogger.logger.log("WaterFallAdapter", "bean = $bean")
        val context = holder.binding.root.context
        // Column width in pixels from the itemWidth dimension; the image is always this wide.
        val width = context.resources.getDimensionPixelOffset(R.dimen.itemWidth)
        var height = 0
        try {
            // Scales the source aspect ratio to the column width: a 600 by 800 source in a 300 px
            // column gives 300 / 0.75 = 400 px. A zero source height gives 0, and both zero give
            // NaN, which toInt turns into 0.
            height = (width / (bean.width.toDouble() / bean.height.toDouble())).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (height == 0 || height == Int.MAX_VALUE) {
            // Fallback when no height was computed, or a zero source width made it unbounded: a
            // 300 px column gets 360 px.
            height = (width * 1.2).toInt()
        }
        AppLogger.logger.log("WaterFallAdapter", "height = $height")
        holder.binding.ivPic.apply {
            // Reassigning layoutParams makes the view request a new layout at the new size.
            val params = layoutParams
            params.width = width
            params.height = height
            layoutParams = params
        }
        holder.itemView.setOnClickListener { cb(position) }
        AppLogger.logger.log("WaterFallAdapter", "thumbs_up_status = ${bean.thumbs_up_status}")
        val size = dpToPx(context, 16f)
        AppLogger.logger.log("WaterFallAdapter", "onBindViewHolder: size = $size")
        val drawable = when (bean.thumbs_up_status) {
            // setCompoundDrawables draws with the bounds already set, so each icon gets explicit
            // size-by-size bounds; status 1 is liked, any other value unliked.
            1 -> ContextCompat.getDrawable(context, R.drawable.ic_like)?.apply {
                setBounds(0, 0, size, size)
            }

            else -> ContextCompat.getDrawable(context, R.drawable.ic_unlike)?.apply {
                setBounds(0, 0, size, size)
            }
        }
        holder.binding.tvLike.setCompoundDrawables(drawable, null, null, null)
        val id = bean.id
        val thumbnail = bean.thumbnail
        val creations = bean.creations
        AppLogger.logger.log(
            "WaterFallAdapter",
            "id is $id bean.thumbnail is $thumbnail,bean.creations is $creations"
        )
        holder.binding.tvLike.text = formatCount(bean.thumbs_up.toInt())
        // The thumbnail request shows bean.thumbnail until bean.image loads, and override asks
        // Glide for the view's own size.
        Glide.with(context)
            .load(bean.image)
            .override(width, height)
            .thumbnail(Glide.with(holder.binding.ivPic).load(bean.thumbnail))
            .into(holder.binding.ivPic)
    }

    fun formatCount(value: Int): String {
        AppLogger.logger.log("WaterFallAdapter","value is "+value)
        return when {
            // Integer division truncates: 1,500 gives "1k" and 2,345,678 gives "2M"; values below
            // 1,000, negatives included, print as they are.
            value >= 1000000 -> "${value / 1000000}M"
            value >= 1000 -> "${value / 1000}k"
            else -> "$value"
        }
    }

    override fun getItemCount(): Int = list.size


}
