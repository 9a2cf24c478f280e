/*
 * Shows a list of image pairs in a RecyclerView. Each row holds an ImageOverLayView whose base and
 * new images come from one Int array in the list.
 */
package com.ellerix.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.R
import com.ellerix.main.view.ImageOverLayView

import timber.log.Timber

/**
 * 列表的图片适配器
 */
class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    /**
     * Each array holds a base drawable resource, a new drawable resource and a flag. An array with
     * fewer than three elements fails in onBindViewHolder.
     */
    private var imgList: List<Array<Int>>

    constructor(imgList: List<Array<Int>>) {
        this.imgList = imgList
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val overLayView: ImageOverLayView = view.findViewById(R.id.ovView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.e("onBindViewHolder$position")
        val integers = imgList[position]
        holder.overLayView.baseImageView.setImageResource(integers[0])
        holder.overLayView.newImageView.setImageResource(integers[1])

        // A flag of exactly 1 starts the overlay animation, and any other value leaves it
        // unstarted.
        if (integers[2] == 1) {
            holder.overLayView.startAnimator()
        }
    }

    override fun getItemCount(): Int {
        return imgList.size
    }
}
