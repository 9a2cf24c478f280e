/*
 * Lists the user's videos with a rounded thumbnail, the formatted file size and the duration. User
 * actions go back to the host through three callbacks. A row tap calls clickCB. A tap on the more
 * icon builds a new popup menu under that icon, whose edit and delete entries call editCB or
 * deleteCB with the bound video and then close the popup. The adapter keeps no state beyond the
 * list and the context it receives.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.bean.AppLogger
import com.ellerix.main.R
import app.support.ImageLoader
import app.util3.FileSizeFormatter
import com.ellerix.main.databinding.ItemMyVideoBinding
import com.ellerix.main.dv.bean.MyVideoBean

class UploadVideoAdapter(
    val videos: List<MyVideoBean>,
    val context: Context,
    private val clickCB: (MyVideoBean) -> Unit,
    private val deleteCB: (MyVideoBean) -> Unit,
    private val editCB: (MyVideoBean) -> Unit
) : RecyclerView.Adapter<UploadVideoAdapter.UploadVideoViewHolder>() {

    companion object {
        private const val TAG = "UploadVideoAdapter"
    }

    inner class UploadVideoViewHolder(val binding: ItemMyVideoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: UploadVideoViewHolder, position: Int) {
        // Direct indexing assumes the videos list matches getItemCount when rows are bound.
        val myVideo = videos[position]
        AppLogger.debug(TAG, "onBindViewHolder: myVideo path =" + myVideo.path)
        holder.binding.tvSize.text = FileSizeFormatter.formatBytes(myVideo.size)
        // The duration is shown as the value's plain toString, with no time formatting.
        holder.binding.tvDuration.text = myVideo.duration.toString()
        holder.itemView.setOnClickListener {
            clickCB(myVideo)
        }
        // The thumbnail is loaded from the video's path, with the corner size taken from the
        // thumbnailSize dimension in pixels.
        ImageLoader.loadRoundedCenterCrop(
            holder.binding.ivPic,
            myVideo.path,
            context.resources.getDimensionPixelOffset(R.dimen.thumbnailSize)
        )
        holder.binding.ivMore.setOnClickListener { v: View? ->
            val inflater =
                holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A new popup view and window are created on every tap. The view is inflated with no
            // parent because a PopupWindow hosts it.
            val popupView = inflater.inflate(R.layout.my_video_menu_layout, null)
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // A background drawable is set because older Android versions dismiss a PopupWindow on
            // an outside touch only when it has one.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(v)
            popupView.findViewById<View>(R.id.menuEdit)
                .setOnClickListener { v -> editCB(myVideo)
                    // The popup is dismissed after the callback runs, so the menu closes whatever
                    // the host does with the video.
                    popupWindow.dismiss()
                }
            popupView.findViewById<View>(R.id.menuDelete).setOnClickListener { v ->

                deleteCB(myVideo)
                popupWindow.dismiss()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadVideoViewHolder {
        val binding =
            ItemMyVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UploadVideoViewHolder(binding)
    }
}
