/*
 * Shows the images of the first job in imageJobInfoList as a selectable strip and keeps a
 * ViewPager2 in step with it. Only element 0 of the list is read. Its result entries give both the
 * item count and each row's image URL, which Glide loads. A tap moves selectdPosition, rebinds the
 * old and new rows so isSelected follows, and scrolls the pager to the same index with animation.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bean.AppLogger
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.ItemPictureBinding
import com.ellerix.main.model.ImageJobInfo

class CreatePictureAdapter(
    val imageJobInfoList: List<ImageJobInfo>,
    val pictureViewPager: ViewPager2
) : RecyclerView.Adapter<CreatePictureAdapter.ViewHolder>() {
    inner class ViewHolder(val ib: ItemPictureBinding) : RecyclerView.ViewHolder(ib.root)



    /**
     * Set in onCreateViewHolder, which RecyclerView runs before a holder is first bound, so
     * onBindViewHolder can hand it to Glide.
     */
    private lateinit var context: Context
    /**
     * Starts at 0, so the first picture is marked selected before any tap.
     */
    var selectdPosition = 0

    companion object {
        private const val TAG = "CreatePictureAdapter"
    }

    override fun getItemCount(): Int {
        // An empty list or a first job without results gives zero rows. For example, a first job
        // with 4 results gives 4 rows, whatever later jobs hold.
        return imageJobInfoList.getOrNull(0)?.result?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val img = imageJobInfoList.getOrNull(0)?: return
        val detail = img.result.getOrNull(position) ?: return
        Glide.with(context).load(detail.url).into(holder.ib.picture)
        if (position == selectdPosition) {
            holder.itemView.isSelected = true
        } else {
            holder.itemView.isSelected = false
        }
        AppLogger.log(
            TAG,
            "onBindViewHolder: position=$position,selectdPosition=$selectdPosition,isSelected=${holder.itemView.isSelected}"
        )
        holder.itemView.setOnClickListener {
            val selected = selectdPosition
            selectdPosition = position
            notifyItemChanged(selected)
            notifyItemChanged(position)
            pictureViewPager.setCurrentItem(position, true)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        return ViewHolder(ItemPictureBinding.inflate(inflater, parent, false))
    }

}
