/*
 * Shows a list of rounded header thumbnails, marks one as current, and lets items be deleted or
 * picked through callbacks. currentItem holds the highlighted position. Tapping a thumbnail asks
 * selectedCB, and only when that returns true does currentItem move and every row rebind. The
 * delete icon and vHelp show only when an item has both isShowDelete and isCanDelete. Tapping the
 * delete icon passes the position to deleteCB, and the adapter itself never removes anything from
 * list.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.databinding.ItemHeaderBinding
import com.ellerix.main.dv.bean.HeaderBean

import app.support.ImageLoader

class FaceHeaderAdapter(
    val list: List<HeaderBean>,
    val deleteCB: (Int) -> Unit,
    val selectedCB: (Int) -> Boolean
) :
    RecyclerView.Adapter<FaceHeaderAdapter.HeaderViewHolder>() {
    inner class HeaderViewHolder(val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * Defaults to 0, so the first item is highlighted before any tap.
     */
    var currentItem: Int = 0
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val headerBean = list[position]
        ImageLoader.loadRoundedCenterCrop(holder.binding.ivHeader,headerBean.path,holder.binding.root.resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.thumbnail_size))


        holder.binding.run {
            // The delete controls need both flags; if either is false they are hidden.
            if (headerBean.isShowDelete) {
                if (headerBean.isCanDelete) {
                    vHelp.visibility = View.VISIBLE
                    ivDelete.visibility = View.VISIBLE
                } else {
                    vHelp.visibility = View.GONE
                    ivDelete.visibility = View.GONE
                }
            } else {
                vHelp.visibility = View.GONE
                ivDelete.visibility = View.GONE
            }
        }
        // deleteCB only receives the position. Changing list and notifying the adapter is left to
        // the caller.
        holder.binding.ivDelete.setOnClickListener { deleteCB(position) }

        //根据不同item，来改变背景色
        if (currentItem == position){//选择状态
            holder.binding.lyHeader.setBackgroundResource(R.drawable.selected_border)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {                    //未选择状态
            // Resource id 0 removes the border that a recycled row may still carry from a selected
            // item.
            holder.binding.lyHeader.setBackgroundResource(0)
            holder.binding.ivSelected.visibility = View.GONE
        }

        holder.binding.ivHeader.setOnClickListener {
            // selectedCB decides whether the pick is accepted; on false the highlight stays where
            // it was.
            val filter= selectedCB(position)
            if(filter){
                currentItem = position
                this.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }
}
