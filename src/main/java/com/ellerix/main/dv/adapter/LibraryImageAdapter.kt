/*
 * Binds a list of image jobs to grid cards and picks one of three looks from each job's status. A
 * pending job shows a placeholder with a time-based fake progress ring, a failed job shows a
 * placeholder with a failure mark, and a finished job shows its first result image sized to its
 * aspect ratio, with a result count. onBindViewHolder picks the state, and each show method sets
 * the visibility of every status view itself, because holders are recycled and a card may still
 * carry views left visible by an earlier job. Item taps go to cb unless isCheckMode is set, and
 * delete taps go to deleteCB.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import app.support.ImageLoader
import com.airbnb.lottie.LottieAnimationView
import com.ellerix.main.R
import com.ellerix.main.dv.view.CircularProgressView
import com.ellerix.main.model.ImageJobInfo
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The list is only read by position here, so after it changes the caller has to notify the adapter
 * before the cards update.
 */
class LibraryImageAdapter(
    val context: Context,
    val list: List<ImageJobInfo>,
    private val deleteCB: (Int) -> Unit,
    private val cb: (Int) -> Unit
) : RecyclerView.Adapter<LibraryImageAdapter.FormatVH>() {
    /**
     * 是否是编辑状态
     */
    var isCheckMode: Boolean = false

    companion object {
        private const val TAG = "LibraryImageAdapter"
    }

    /**
     * 根据创建时间计算假进度百分比。
     * 分段曲线：初期快，中期稳定，后期慢。
     *
     * @param createdAt 创建时间，格式 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd'T'HH:mm:ss'Z'" (UTC)
     * @return 0~99 的进度
     */
    private fun calculateFakeProgress(createdAt: String?): Int {
        // A null or empty time gives 0, and so does any string that neither format can parse,
        // through the zero check below.
        if (createdAt.isNullOrEmpty()) return 0
        // The UTC ISO form is tried first. If it fails, the plain form is parsed in the device's
        // default time zone, and a failure there gives 0.
        val startSec = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            (sdf.parse(createdAt)?.time ?: 0L) / 1000
        } catch (e: Exception) {
            try {
                (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt)?.time ?: 0L) / 1000
            } catch (e2: Exception) {
                0L
            }
        }
        // 创建时间无效：停在 0，避免进度跳到 99
        if (startSec == 0L) return 0
        // Elapsed seconds are clamped at 0, so a start time ahead of the device clock shows 0
        // rather than a negative value.
        val currentTimestamp = System.currentTimeMillis() / 1000
        val totalTime = (currentTimestamp - startSec).coerceAtLeast(0L)
        // Worked examples: 20s gives 40, 45s gives 60 + 15/3 = 65, 120s gives 80 + 30/9 = 83, and
        // 480s gives 90 + 300/30 = 100, which the clamp below turns into 99.
        val progress = when {
            // 初期（0~30s）：快，进度 0~60
            totalTime < 30 -> (totalTime * 2).toInt()
            // 中期（30~90s）：稳，进度 60~80
            totalTime < 90 -> 60 + ((totalTime - 30) / 3).toInt()
            // 后期（90~180s）：慢但持续，进度 80~90
            totalTime < 180 -> 80 + ((totalTime - 90) / 9).toInt()
            // 长尾（180s+）：极慢，进度 90~99
            else -> 90 + ((totalTime - 180) / 30).toInt()
        }
        // The cap keeps the ring below 100 however long the job runs, and it first reaches 99 at
        // 450 seconds.
        return progress.coerceIn(0, 99)
    }

    /**
     * Looks up the card's views once per inflated layout, and the show methods toggle them as a
     * group on every bind.
     */
    inner class FormatVH(view: View) : RecyclerView.ViewHolder(view) {
        val ivPic: ImageView = view.findViewById(R.id.iv_pic)
        val ivFail: ImageView = view.findViewById(R.id.iv_result)
        val tvFail: TextView = view.findViewById(R.id.tv_result)
        val tvLoading: TextView = view.findViewById(R.id.tv_loading)
        val tvFakeProgress: CircularProgressView = view.findViewById(R.id.tv_fake_progress)
        val lot: LottieAnimationView = view.findViewById(R.id.lottie_loading)

        val lay: ConstraintLayout = view.findViewById(R.id.lay)
        val ivDelete: View = view.findViewById(R.id.iv_delete)
        val tvResultSize: TextView = view.findViewById(R.id.tv_result_size)

        val lyResult: ConstraintLayout = view.findViewById(R.id.ly_result)

    }

    /**
     * 设置错误时显示的内容
     */
    private fun showItemFailed(holder: FormatVH) {
        // Failed cards get a square item_size frame, so the ratio-based height from an earlier
        // success binding of this holder does not linger.
        val width = context.resources.getDimensionPixelOffset(R.dimen.item_size)
        val height = context.resources.getDimensionPixelOffset(R.dimen.item_size)
        holder.ivPic.apply {
            val layoutParams = holder.ivPic.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            holder.ivPic.layoutParams = layoutParams
        }
        holder.tvResultSize.visibility = View.GONE

        // 设置失败状态
        holder.tvFail.visibility = View.VISIBLE
        holder.ivFail.visibility = View.VISIBLE

        // 隐藏加载状态
        holder.tvLoading.visibility = View.GONE
        holder.lot.visibility = View.GONE
        // Cancelling the Lottie animation as well as hiding it stops a recycled card from running
        // an animation nobody sees.
        holder.lot.cancelAnimation()
        holder.ivDelete.visibility = View.VISIBLE
        holder.lyResult.visibility = View.GONE
        //隐藏假进度条
        holder.tvFakeProgress.visibility = View.GONE
    }

    /**
     * 设置loading时显示的内容
     */
    private fun showItemLoading(holder: FormatVH, item: ImageJobInfo) {
        holder.tvResultSize.visibility = View.GONE
        // This uses the same square frame as the failure state, but no image is loaded here, so
        // the caller loads the placeholder after this returns.
        val width = context.resources.getDimensionPixelOffset(R.dimen.item_size)
        val height = context.resources.getDimensionPixelOffset(R.dimen.item_size)
        holder.ivPic.apply {
            val layoutParams = holder.ivPic.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            holder.ivPic.layoutParams = layoutParams
        }
        // 隐藏错误状态
        holder.tvFail.visibility = View.GONE
        holder.ivFail.visibility = View.GONE

        // 隐藏loading
        holder.tvLoading.visibility = View.GONE
        holder.lot.visibility = View.GONE
        holder.lot.cancelAnimation()

        // 隐藏删除按钮
        holder.ivDelete.visibility = View.GONE

        // 隐藏结果区域
        holder.lyResult.visibility = View.GONE
        // 显示假进度条
        holder.tvFakeProgress.visibility = View.VISIBLE
        // 使用 created_at 计算假进度
        val progress = calculateFakeProgress(item.created_at)
        // The ring animates over 500 ms to the value for the current time. It only moves again
        // when the item is rebound, since nothing here schedules a refresh.
        holder.tvFakeProgress.setProgressAnimated(progress, 500L)

    }

    /**
     * 设置success时显示的内容
     */
    private fun showItemSuccess(holder: FormatVH, item: ImageJobInfo) {
        // The count is shown even when the result list is empty. In that case the card is reset
        // to the placeholder and the method returns.
        holder.tvResultSize.text = (item.result?.size ?: 0).toString()
        holder.tvResultSize.visibility = View.VISIBLE

        //没有结果则不显示
        val detail = item.result.getOrNull(0)
        if (detail == null) {
            holder.tvFail.visibility = View.GONE
            holder.ivFail.visibility = View.GONE
            holder.tvLoading.visibility = View.GONE
            holder.lot.visibility = View.GONE
            holder.lot.cancelAnimation()
            holder.tvFakeProgress.visibility = View.GONE
            holder.ivDelete.visibility = View.VISIBLE
            holder.lyResult.visibility = View.VISIBLE
            ImageLoader.loadDrawableRounded(holder.ivPic,
                R.drawable.placeholder_image,
                context.resources.getDimensionPixelOffset(R.dimen.item_radius)
            )
            return
        }
        val image = detail.url
        // 显示成功状态
        AppLogger.log(TAG, "onBindViewHolder: image = $image")
        AppLogger.log(TAG, "onBindViewHolder item = $item")
        // This local context comes from the item view and shadows the adapter's constructor
        // context for the rest of the method.
        val context = holder.itemView.context
        val width = context.resources.getDimensionPixelOffset(R.dimen.item_size)
        var height = 0
        try {
            // The height keeps the image ratio: width 300 with a 1024x1536 image gives 300 /
            // (1024/1536) = 450. A zero image width gives Infinity, which is caught below. Zero for
            // both gives NaN, which becomes 0. Both cases fall through to the fallback below.
            height = (width / (item.width.toDouble() / item.height)).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fallback frame: a width of 300 gives a height of 360.
        if (height == 0 || item.width.toDouble() == 0.0) {
            height = (width * 1.2).toInt()
        }
        AppLogger.log(TAG, "height = $height")
        holder.ivPic.apply {
            val layoutParams = holder.ivPic.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            holder.ivPic.layoutParams = layoutParams
        }
        // The frame size is set before the load, so the image is center-cropped into the computed
        // box with item_radius corners.
        ImageLoader.loadRoundedCenterCrop(holder.ivPic, image, context.resources.getDimensionPixelOffset(R.dimen.item_radius))

        // 隐藏状态区域
        holder.tvFail.visibility = View.GONE
        holder.ivFail.visibility = View.GONE

        // 隐藏loading
        holder.tvLoading.visibility = View.GONE
        holder.lot.visibility = View.GONE
        holder.lot.cancelAnimation()

        // 显示删除按钮
        holder.ivDelete.visibility = View.VISIBLE

        // 显示结果区域
        holder.lyResult.visibility = View.VISIBLE

        //隐藏假进度条
        holder.tvFakeProgress.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormatVH {
        AppLogger.log(TAG, "onCreateViewHolder")
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_library_image, parent, false)
        return FormatVH(view)
    }

    override fun onBindViewHolder(holder: FormatVH, position: Int) {
        // A position past the end of the list leaves the holder as it is instead of throwing.
        val item = list.getOrNull(position) ?: return
        AppLogger.log(TAG, "item = $item")
        //item点击事件
        holder.itemView.setOnClickListener {
            // In check mode item taps are ignored, but delete taps still reach deleteCB.
            if (!isCheckMode) {
                // Item taps report layoutPosition read at click time, while the delete listener
                // below reports the position captured at bind time.
                cb(holder.layoutPosition)
            }
        }

        // Status 0 and 3 both show the loading card, 1 shows the result and 2 the failure. Any
        // other value matches no branch, so the card keeps whatever views its previous binding
        // left.
        when (item.status) {
            0 -> {
                // The placeholder is loaded after showItemLoading, which resizes the frame but
                // loads nothing, so that any picture left from a recycled success card is
                // replaced.
                showItemLoading(holder, item)
                //重置加载中的封面为占位图
                ImageLoader.loadDrawableRounded(holder.ivPic,
                    R.drawable.placeholder_image,
                    context.resources.getDimensionPixelOffset(R.dimen.item_radius)
                )
            }

            1 -> {
                showItemSuccess(holder, item)
            }

            2 -> {
                showItemFailed(holder)

                //重置错误封面为占位图
                ImageLoader.loadDrawableRounded(holder.ivPic,
                    R.drawable.placeholder_image,
                    context.resources.getDimensionPixelOffset(R.dimen.item_radius)
                )
            }

            3 -> {
                showItemLoading(holder, item)

                //重置生成中的封面为占位图
                ImageLoader.loadDrawableRounded(holder.ivPic,
                    R.drawable.placeholder_image,
                    context.resources.getDimensionPixelOffset(R.dimen.item_radius)
                )
            }

        }
        holder.ivDelete.setOnClickListener {
            deleteCB(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
