/*
 * Shows demo images in a RecyclerView and keeps at most one of them highlighted. Binding loads
 * each image with rounded corners and marks the row whose position equals currentItem. Tapping a
 * different row asks cb whether to accept the choice. Only when cb returns true is the list
 * rebound and currentItem moved to that row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import app.support.ImageLoader

import com.ellerix.main.databinding.ItemHugDemoBinding
import com.ellerix.main.dv.bean.DemoResourceBean

/**
 * cb receives the tapped bean and returns whether the selection should change; returning false
 * leaves the highlight where it was.
 */
class DemoAdapter(list: List<DemoResourceBean>, private val cb: (DemoResourceBean) -> Boolean) :
    RecyclerView.Adapter<DemoAdapter.DemoViewHolder>() {

    val demos: List<DemoResourceBean> = list

    /**
     * Adapter position of the highlighted row; the starting value -1 matches no position, so
     * nothing is highlighted at first.
     */
    var currentItem = -1

    override fun getItemCount(): Int {
        return demos.size
    }

    override fun onBindViewHolder(holder: DemoViewHolder, position: Int) {
        val ivDemo = holder.binding.ivDemo
        ImageLoader.loadRoundedCenterCrop(
            ivDemo,
            demos[position].resource,
            holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.demoImageRadius)
        )

        // Both branches set the background and the icon, because a recycled holder keeps whatever
        // the previous binding gave it.
        if (currentItem == position) {
            holder.binding.lyHeader.setBackgroundResource(R.drawable.selected_background)
            holder.binding.ivSelected.visibility = View.VISIBLE
        } else {
            holder.binding.lyHeader.setBackgroundResource(0)
            holder.binding.ivSelected.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {

            // Tapping the row that is already selected does not call cb again.
            if (currentItem == position) {
                return@setOnClickListener
            }

            val result = cb(demos[position])

            if (result) {
                // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
                notifyDataSetChanged()
                currentItem = position
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DemoViewHolder {
        val binding = ItemHugDemoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DemoViewHolder(binding)
    }

    inner class DemoViewHolder(val binding: ItemHugDemoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
