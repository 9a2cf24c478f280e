/*
 * Binds a list of job records to library rows in a RecyclerView, picking a thumbnail URL and one
 * of several row states: loading, success, failed, content review or manual delete. The state
 * comes from each job's status or, for extended jobs, from its merge status. onBindViewHolder
 * chooses the state and hands off to a show helper. Each helper sets the visibility of every
 * overlay view, so a recycled holder keeps nothing from its previous row. Clicks, the popup menu
 * and check-mode taps pass the row position or job to constructor callbacks or to CheckListener.
 * isCheckMode and pikaOpenFlag are read during binding, so a change to either shows only after
 * rows are rebound.
 */
package com.ellerix.main.dv.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ellerix.main.dv.activity.BuyProductActivity
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.view.CircularProgressView
import com.ellerix.main.model.UserManager
import app.util3.CodeTable
import com.ellerix.main.R
import app.support.ImageLoader
import app.bean.AppLogger
import app.util5.StatisticsUtil

/**
 * Each (Int) callback receives the position captured when the row was bound. copyCb receives the
 * job's video string, and cb receives the whole job on a normal tap.
 */
class LibraryAdapter(
    val context: Context,
    val list: List<Jobs.JobInfo>,
    private val deleteCB: (Int) -> Unit,
    private val againCB: (Int) -> Unit,
    private val addTimeCB: (Int) -> Unit,
    private val rePromptCB: (Int) -> Unit,
    private val extendCB: (Int) -> Unit,
    private val copyCb: (String) -> Unit,
    private val cb: (Jobs.JobInfo) -> Unit
) : RecyclerView.Adapter<LibraryAdapter.FormatVH>() {
    /**
     * When true, rows show the checkbox and hide the add-time and more buttons, and a row tap goes
     * to CheckListener.onCheck instead of cb.
     */
    var isCheckMode = false
    /**
     * Optional; while null, check taps and long presses do nothing because every call goes through
     * a safe call.
     */
    var checkListener: CheckListener? = null

    companion object {
        private const val TAG = "LibraryAdapter"
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormatVH {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_library, parent, false)
        return FormatVH(itemView)
    }

    /**
     * Logged on each bind and read by showItemSuccess together with model 1; defaults to true.
     */
    var pikaOpenFlag = true

    /**
     * Listeners are reassigned on every bind, so a recycled holder never keeps the previous row's
     * handlers; each one captures this bind's position and jobInfo.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FormatVH, position: Int) {
        val jobInfo = list[position]

        AppLogger.log(TAG, "onBindViewHolder: pikaOpenFlag = $pikaOpenFlag")

        holder.tvExtend.setOnClickListener {
            extendCB(position)
        }

        holder.itemView.setOnClickListener {
            if (!isCheckMode) {
                cb(jobInfo)
            } else {
                // in check mode, clicking the item checks it
                checkListener?.onCheck(position)
            }
        }

        holder.tvAddTime.setOnClickListener {
            addTimeCB(position)
        }

        holder.tvVideoUrl.setOnClickListener {
            // Forwards the video string with a non-null assertion; the link view is made visible
            // by showContentReview.
            copyCb(jobInfo.video!!)
        }

        holder.ivMore.setOnClickListener {
            // A new PopupWindow is inflated on each tap; it is focusable and outside-touchable
            // with a transparent background, so a touch outside closes it.
            val inflater = holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.popup_menu, null)
            val popupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true)
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(it)

            val data = view.findViewById<View>(R.id.menu_reprompt)
            // Logs a statistics event before forwarding to rePromptCB, then closes the popup.
            data.setOnClickListener {
                StatisticsUtil.logEvent(
                    context,
                    "Library",
                    mapOf("Library" to "Library_reprompt")
                )
                rePromptCB(position)
                popupWindow.dismiss()
            }

            // Dismisses first, then calls addTimeCB, the same callback the row's add-time button
            // uses.
            view.findViewById<View>(R.id.menu_add_time).setOnClickListener {
                popupWindow.dismiss()
                addTimeCB(position)
            }
        }

        holder.tvAgain.setOnClickListener {
            // Users who are not VIP are sent to BuyProductActivity instead of reaching againCB.
            if (UserManager.isVip()) {
                againCB(position)
            } else {
                context.startActivity(Intent(context, BuyProductActivity::class.java))
            }
        }

        // Thumbnail choice starts with original_image and falls back to poster; for example, an
        // empty original_image and a poster of "p.jpg" give "p.jpg".
        var url = jobInfo.original_image
        if (url.isNullOrEmpty()) {
            url = jobInfo.poster
        }

        // When poster is empty, models 13, 16, 30, 31 and 32 use the video string, replacing the
        // original_image choice; other models keep the URL chosen above.
        if (jobInfo.poster.isNullOrEmpty()) {
            url = if (jobInfo.model == 13) {
                jobInfo.video
            } else if (jobInfo.model == 16) {
                jobInfo.video
            } else if (jobInfo.model == 31) {
                jobInfo.video
            } else if (jobInfo.model == 30) {
                jobInfo.video
            } else if (jobInfo.model == 32) {
                jobInfo.video
            } else {
                url
            }
        }


        // Last fallback: original_video is used when the steps above left the URL empty.
        if (url.isEmpty()) {
            url = jobInfo.original_video
        }
        AppLogger.log(TAG, "onBindViewHolder: url = $url")
        // Statuses 3, 4 and 5 clear the image so a recycled holder shows no other row's picture;
        // other statuses load a rounded, center-cropped image sized by the image_size dimension.
        if (jobInfo.status == 3 || jobInfo.status == 4 || jobInfo.status == 5) {
            holder.ivPic.setImageDrawable(null)
        } else {
            ImageLoader.loadRoundedCenterCrop(
                holder.ivPic,
                url,
                context.resources.getDimensionPixelOffset(R.dimen.image_size)
            )
        }


        // Extended jobs take their state from mergeStatus, and on success the duration label is
        // hidden after showItemSuccess has set it. A value outside the listed cases calls no
        // helper, leaving the views as the previous bind set them.
        if (jobInfo.extend == 1) {
            when (jobInfo.mergeStatus) {
                0 -> showItemLoading(holder, jobInfo)
                1 -> {
                    showItemSuccess(holder, jobInfo)
                    holder.tvDuration.visibility = View.GONE
                }

                2 -> showItemFailed(holder, jobInfo)
            }
        } else {
            // Status 3 reuses the loading state, 4 shows content review and 5 shows manual delete.
            when (jobInfo.status) {
                0 -> showItemLoading(holder, jobInfo)
                1 -> showItemSuccess(holder, jobInfo)
                2 -> showItemFailed(holder, jobInfo)
                3 -> showItemLoading(holder, jobInfo)
                4 -> showContentReview(holder, jobInfo)
                5 -> showManualDelete(holder)
            }
        }

        // The checkbox image is set from isCheck on every bind, whether or not the checkbox is
        // shown.
        if (jobInfo.isCheck) {
            holder.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box))
        } else {
            holder.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked_box))
        }
        // Runs after the state helper, so check mode overrides its add-time and more choices;
        // outside check mode only the checkbox is hidden and the helper's choices stand.
        if (isCheckMode) {
            holder.ivCheckBox.visibility = View.VISIBLE
            holder.tvAddTime.visibility = View.GONE
            holder.ivMore.visibility = View.GONE
        } else {
            holder.ivCheckBox.visibility = View.GONE
        }
        holder.ivCheckBox.setOnClickListener {
            checkListener?.onCheck(position)
        }

        // Returning false reports the long click as not consumed.
        holder.lay.setOnLongClickListener {
            checkListener?.onLongClick()
            false
        }

        // The delete icon and the warning's delete text both call deleteCB with the same position.
        holder.ivDelete.setOnClickListener {
            deleteCB(position)
        }
        holder.tvWarnDelete.setOnClickListener {
            deleteCB(position)
        }
    }


    /**
     * Review state shows the video string underlined as the tappable link, a review icon and
     * warning-colored text over the gray overlay. It hides loading, duration and every action
     * except the warning's delete text. If HTML parsing throws, the raw video string is shown
     * instead.
     */
    private fun showContentReview(holder: FormatVH, jobInfo: Jobs.JobInfo) {
        holder.tvResult.setTextColor(context.getColor(R.color.text_warning))
        holder.tvVideoUrl.visibility = View.VISIBLE
        try {
            holder.tvVideoUrl.text =
                Html.fromHtml("<u>${jobInfo.video}</u>", Html.FROM_HTML_MODE_LEGACY)
        } catch (e: Exception) {
            e.printStackTrace()
            holder.tvVideoUrl.text = jobInfo.video
        }
        holder.ivResult.visibility = View.VISIBLE
        Glide.with(holder.ivResult).load(R.drawable.review_icon).into(holder.ivResult)
        holder.tvResult.apply {
            visibility = View.VISIBLE
            text = this@LibraryAdapter.context.getString(R.string.content_review)
        }
        holder.tvWarnDelete.visibility = View.VISIBLE
        holder.vGray.visibility = View.VISIBLE
        holder.ivDelete.visibility = View.GONE

        holder.tvLoading.visibility = View.GONE
        holder.lot.visibility = View.GONE
        holder.lot.cancelAnimation()

        holder.tvAddTime.visibility = View.GONE
        holder.ivMore.visibility = View.GONE
        holder.tvDuration.visibility = View.GONE
        holder.tvAgain.visibility = View.GONE
        holder.tvExtend.visibility = View.GONE
        holder.tvFakeProgress.visibility = View.GONE
    }

    /**
     * Estimates a percentage from the seconds elapsed since created_at; null or 0 gives 0, and a
     * future time counts as 0 elapsed. For example, 20 s gives 40, 60 s gives 30/3+60 = 70, 120 s
     * gives 30/9+80 = 83, and 600 s gives 420/30+90 = 104, which is clamped to 99. Stage edges
     * line up: 30 s gives 60, 90 s gives 80 and 180 s gives 90.
     */
    private fun calculateFakeProgress(createdAtSeconds: Long?): Int {
        if (createdAtSeconds == null || createdAtSeconds == 0L) return 0

        val currentTimeSeconds = System.currentTimeMillis() / 1000
        val elapsedSeconds = (currentTimeSeconds - createdAtSeconds).coerceAtLeast(0)

        // Staged estimate: fast at first, then slower and slower
        val progress = when {
            elapsedSeconds < 30 -> (elapsedSeconds * 2).toInt()

            elapsedSeconds < 90 -> ((elapsedSeconds - 30) / 3).toInt() + 60

            elapsedSeconds < 180 -> ((elapsedSeconds - 90) / 9).toInt() + 80

            else -> ((elapsedSeconds - 180) / 30).toInt() + 90
        }

        // Keep the progress within 0-99
        return progress.coerceIn(0, 99)
    }

    /**
     * Loading state keeps the gray overlay and loading text and shows the circular progress,
     * animated to the estimate from created_at with a duration argument of 500. The value moves
     * only when the row is rebound, because the estimate is computed once per bind.
     */
    private fun showItemLoading(holder: FormatVH, jobInfo: Jobs.JobInfo) {
        holder.tvVideoUrl.visibility = View.GONE
        holder.tvWarnDelete.visibility = View.GONE
        holder.tvResult.visibility = View.GONE
        holder.ivResult.visibility = View.GONE
        holder.tvLoading.visibility = View.VISIBLE
        holder.vGray.visibility = View.VISIBLE
        holder.lot.visibility = View.GONE
        holder.ivDelete.visibility = View.GONE
        holder.tvAgain.visibility = View.GONE
        holder.tvAddTime.visibility = View.GONE
        holder.ivMore.visibility = View.GONE
        holder.tvDuration.visibility = View.GONE
        holder.tvExtend.visibility = View.GONE
        holder.tvFakeProgress.visibility = View.VISIBLE

        val fakeProgress = calculateFakeProgress(jobInfo.created_at)
        holder.tvFakeProgress.setProgressAnimated(fakeProgress, 500)
    }

    /**
     * Failed state shows the error icon and error-colored text over the gray overlay, with the
     * delete icon visible. Retry appears for models 4 and 8 unless is_long_video is 1, and extend
     * stays hidden.
     */
    private fun showItemFailed(holder: FormatVH, jobInfo: Jobs.JobInfo) {
        Glide.with(holder.ivResult).load(R.drawable.error_icon).into(holder.ivResult)
        holder.tvResult.text = context.getString(R.string.failed)
        holder.tvResult.setTextColor(context.getColor(R.color.text_error))
        holder.tvVideoUrl.visibility = View.GONE
        holder.tvWarnDelete.visibility = View.GONE
        holder.tvResult.visibility = View.VISIBLE
        holder.ivResult.visibility = View.VISIBLE
        holder.tvLoading.visibility = View.GONE
        holder.vGray.visibility = View.VISIBLE
        holder.lot.visibility = View.GONE
        holder.lot.cancelAnimation()
        holder.ivDelete.visibility = View.VISIBLE
        holder.tvAddTime.visibility = View.GONE
        holder.ivMore.visibility = View.GONE
        holder.tvDuration.visibility = View.GONE
        holder.tvFakeProgress.visibility = View.GONE

        // model = 4,8 ->  again
        val itemInfoModel = jobInfo.model
        val param = jobInfo.param

        AppLogger.log(TAG, "itemInfoModel = $itemInfoModel, param = $param, job = $jobInfo")


        if (jobInfo.model == 4 || jobInfo.model == 8) {
            if (jobInfo.is_long_video != 1) {
                holder.tvAgain.visibility = View.VISIBLE
            } else {
                holder.tvAgain.visibility = View.GONE
            }

        } else {
            holder.tvAgain.visibility = View.GONE
        }


        holder.tvExtend.visibility = View.GONE
    }

    /**
     * Success state clears every overlay. Duration shows when is_long_video is 0, and extend is
     * then hidden only for a trial job when the user is not VIP and coinRF is 0. For any other
     * is_long_video value, extend needs a func_type equal to the first value of CodeTable.range8xx
     * and a VIP user.
     */
    private fun showItemSuccess(holder: FormatVH, jobInfo: Jobs.JobInfo) {
        holder.tvVideoUrl.visibility = View.GONE
        holder.tvWarnDelete.visibility = View.GONE
        holder.tvResult.visibility = View.GONE
        holder.ivResult.visibility = View.GONE
        holder.tvLoading.visibility = View.GONE
        holder.vGray.visibility = View.GONE

        holder.lot.visibility = View.GONE
        holder.lot.cancelAnimation()

        holder.ivDelete.visibility = View.GONE
        holder.tvAgain.visibility = View.GONE
        holder.tvFakeProgress.visibility = View.GONE

        if (jobInfo.is_long_video == 0) {
            holder.tvDuration.visibility = View.VISIBLE

            if (jobInfo.is_try == 1 && !UserManager.isVip() && UserManager.coinRF.get() == 0L) {
                holder.tvExtend.visibility = View.GONE
            } else {
                holder.tvExtend.visibility = View.VISIBLE
            }
        } else {
            holder.tvDuration.visibility = View.GONE
            if (jobInfo.func_type == CodeTable.range8xx.first && UserManager.isVip()) {
                holder.tvExtend.visibility = View.VISIBLE
            } else {
                holder.tvExtend.visibility = View.GONE
            }
        }

        if (jobInfo.model == 1 && pikaOpenFlag) {
            holder.tvAddTime.visibility = View.GONE
            holder.ivMore.visibility = View.GONE
        } else {
            holder.tvAddTime.visibility = View.GONE
            holder.ivMore.visibility = View.GONE
        }


        // Appends "s" to the duration, so 15 gives "15s"; the text is set even when the label is
        // hidden.
        holder.tvDuration.text = jobInfo.duration.toString() + "s"
    }


    /**
     * Manual-delete state matches content review but uses the error icon and manual_delete text
     * and hides the video link; the warning's delete text is the only action left.
     */
    private fun showManualDelete(holder: FormatVH) {
        holder.tvResult.setTextColor(context.getColor(R.color.text_warning))
        Glide.with(holder.ivResult).load(R.drawable.error_icon).into(holder.ivResult)
        holder.tvVideoUrl.visibility = View.GONE
        holder.ivResult.visibility = View.VISIBLE
        holder.tvResult.apply {
            visibility = View.VISIBLE
            text = this@LibraryAdapter.context.getString(R.string.manual_delete)
        }
        holder.tvWarnDelete.visibility = View.VISIBLE
        holder.vGray.visibility = View.VISIBLE
        holder.ivDelete.visibility = View.GONE
        holder.tvLoading.visibility = View.GONE
        holder.lot.visibility = View.GONE
        holder.lot.cancelAnimation()
        holder.tvAddTime.visibility = View.GONE
        holder.ivMore.visibility = View.GONE
        holder.tvDuration.visibility = View.GONE
        holder.tvAgain.visibility = View.GONE
        holder.tvExtend.visibility = View.GONE
        holder.tvFakeProgress.visibility = View.GONE
    }

    /**
     * Selection callbacks: onCheck receives the tapped position from a row tap in check mode or a
     * checkbox tap, and onLongClick fires on a long press of the row's layout.
     */
    interface CheckListener {
        fun onCheck(position: Int)
        fun onLongClick()
        fun onDelete(position: Int)
    }

    /**
     * Looks up each child view once per inflated row; the show helpers rely on all these ids
     * existing in item_library.
     */
    inner class FormatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPic: ImageView = itemView.findViewById(R.id.iv_pic)
        val ivResult: ImageView = itemView.findViewById(R.id.iv_result)
        val tvResult: TextView = itemView.findViewById(R.id.tv_result)
        val tvLoading: TextView = itemView.findViewById(R.id.tv_loading)
        val tvFakeProgress: CircularProgressView = itemView.findViewById(R.id.tv_fake_progress)
        val lot: LottieAnimationView = itemView.findViewById(R.id.lottie_loading)
        val ivCheckBox: ImageView = itemView.findViewById(R.id.iv_check)
        val lay: ConstraintLayout = itemView.findViewById(R.id.lay)
        val vGray: View = itemView.findViewById(R.id.v_gray)
        val ivDelete: View = itemView.findViewById(R.id.iv_delete)
        val tvAgain: View = itemView.findViewById(R.id.tv_again)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val tvExtend: TextView = itemView.findViewById(R.id.tv_extend)

        val tvAddTime: View = itemView.findViewById(R.id.tv_addTime)
        val tvReprompt: View = itemView.findViewById(R.id.tv_reprompt)
        val ivMore: View = itemView.findViewById(R.id.iv_more)
        val tvWarnDelete: TextView = itemView.findViewById(R.id.tv_delete_warning)
        val tvVideoUrl: TextView = itemView.findViewById(R.id.tv_url)
    }
}
