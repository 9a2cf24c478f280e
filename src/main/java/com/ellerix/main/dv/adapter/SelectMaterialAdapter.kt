/*
 * Shows upload assets as rounded, centre-cropped thumbnails with their names and passes the tapped
 * asset to onItemClick. On each bind the thumbnail source is chosen in order: the remote URL
 * first, then the local uri decoded as a still bitmap for videos, otherwise the local uri as-is.
 * Rows are matched by id, and full equality decides whether a matched row is redrawn.
 */
package com.ellerix.main.dv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemSelectMaterialBinding
import com.ellerix.main.dv.bean.UploadAssetBean

class SelectMaterialAdapter(
    private val onItemClick: (UploadAssetBean) -> Unit
) : ListAdapter<UploadAssetBean, SelectMaterialAdapter.MaterialViewHolder>(MaterialDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val binding = ItemSelectMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MaterialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class MaterialViewHolder(
        private val binding: ItemSelectMaterialBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(asset: UploadAssetBean) {
            val context = binding.root.context
            // The corner radius is read in pixels from a dimension resource on every bind.
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped image.
            val radius = context.resources.getDimensionPixelSize(R.dimen.material_thumb_corner_radius)
            val roundedCorners = RoundedCorners(radius)
            // The order of the branches matters: a non-null remoteUrl wins even when the type is
            // video.
            when {
                asset.remoteUrl != null -> {
                    Glide.with(context).load(asset.remoteUrl).transform(CenterCrop(), roundedCorners)
                        .into(binding.ivMaterialThumb)
                }

                asset.type == "video" -> {
                    // asBitmap makes Glide decode a single still frame from the local video uri
                    // instead of a playable drawable.
                    Glide.with(context).asBitmap().load(asset.uri).transform(CenterCrop(), roundedCorners)
                        .into(binding.ivMaterialThumb)
                }

                else -> {
                    Glide.with(context).load(asset.uri).transform(CenterCrop(), roundedCorners)
                        .into(binding.ivMaterialThumb)
                }
            }
            binding.tvMaterialName.text = asset.name
            // The listener is replaced on every bind so that a recycled row reports the asset it
            // currently shows.
            binding.root.setOnClickListener { onItemClick(asset) }
        }
    }

    class MaterialDiffCallback : DiffUtil.ItemCallback<UploadAssetBean>() {
        override fun areItemsTheSame(oldItem: UploadAssetBean, newItem: UploadAssetBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UploadAssetBean, newItem: UploadAssetBean): Boolean {
            // Contents are compared with ==, so UploadAssetBean's equals decides whether the row
            // is redrawn.
            return oldItem == newItem
        }
    }
}
