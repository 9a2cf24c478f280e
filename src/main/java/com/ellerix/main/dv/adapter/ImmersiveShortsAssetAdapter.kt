/*
 * Shows uploaded assets in a RecyclerView as rounded, center-cropped thumbnails with a name, a
 * video badge, an upload-status indicator and delete, switch and item click callbacks. As a
 * ListAdapter it receives its items through submitList, and AssetDiffCallback compares the old and
 * new lists so that only changed rows are rebound. Each bind goes through AssetViewHolder.bind,
 * which chooses the thumbnail source and sets the badge, status views and click listeners on every
 * path, so a recycled row keeps none of them from its previous asset. The three callbacks are
 * supplied by the owner and receive the asset bound to the row at the moment of the click.
 */
package com.ellerix.main.dv.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ellerix.main.R
import com.ellerix.main.databinding.ItemImmersiveAssetBinding
import com.ellerix.main.dv.bean.UploadAssetBean
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.bean.AppLogger
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ImmersiveShortsAssetAdapter(
    private val onDeleteClick: (UploadAssetBean) -> Unit,
    private val onSwitchClick: (UploadAssetBean) -> Unit,
    private val onItemClick: (UploadAssetBean) -> Unit
) : ListAdapter<UploadAssetBean, ImmersiveShortsAssetAdapter.AssetViewHolder>(AssetDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val binding = ItemImmersiveAssetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AssetViewHolder(private val binding: ItemImmersiveAssetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(asset: UploadAssetBean) {
            val context = binding.root.context
            // The corner radius comes from a dimension resource in pixels and is applied after
            // CenterCrop, so the image is first cropped to the view's shape and then has its
            // corners rounded.
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.asset_thumbnail_corner_radius)
            val roundedCorners = RoundedCorners(cornerRadius)

            // Load image/video thumbnail
            if (asset.remoteUrl != null) {
                // A non-null remoteUrl takes priority over the local uri for every asset type, so
                // an uploaded video shows whatever that URL loads rather than a frame from the
                // local file.
                val listener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        AppLogger.d(
                            "AssetAdapter",
                            "Load failed: asset=${asset.name}, type=${asset.type}, uri=${asset?.uri}, error=${e?.message}"
                        )
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target; the listener only logs the failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into ivThumbnail
                        // itself.
                        return false
                    }

                }
                Glide.with(context)
                    .load(asset.remoteUrl)
                    .listener(listener)
                    .transform(CenterCrop(), roundedCorners)
                    .into(binding.ivThumbnail)
            } else if (asset.type == "video") {
                // A local video with no remote URL is loaded through asBitmap from its uri, so
                // Glide decodes a still frame rather than a Drawable, which is why this listener
                // is typed to Bitmap.
                val listener = object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        AppLogger.d(
                            "AssetAdapter",
                            "Load failed: asset=${asset.name}, type=${asset.type}, uri=${asset?.uri}, error=${e?.message}"
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                }
                // The same CenterCrop and rounded-corner transform is used as in the other two
                // branches, so video frames match the other thumbnails in shape.
                Glide.with(context)
                    .asBitmap()
                    .load(asset.uri)
                    .listener(listener)
                    .transform(CenterCrop(), roundedCorners)
                    .into(binding.ivThumbnail)
            } else {
                // Any other type, such as an image, loads the local uri as a Drawable.
                val listener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        AppLogger.d(
                            "AssetAdapter",
                            "Load failed: asset=${asset.name}, type=${asset.type}, uri=${asset?.uri}, error=${e?.message}"
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                }
                Glide.with(context)
                    .load(asset.uri)
                    .listener(listener)
                    .transform(CenterCrop(), roundedCorners)
                    .into(binding.ivThumbnail)
            }

// Show video icon for videos
            binding.ivVideoIcon.visibility =
                if (asset.type == "video") View.VISIBLE else View.GONE


            // Set asset name
            binding.tvAssetName.text = asset.name

            // Show loading/success status
            when (asset.status) {
                // Status 1 shows only the progress spinner, status 3 shows only the status icon,
                // and any other value hides both, so status 2 leaves the row with neither.
                1 -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.ivStatusIcon.visibility = View.GONE
                }

                3 -> {
                    binding.progressBar.visibility = View.GONE
                    binding.ivStatusIcon.visibility = View.VISIBLE
                }

                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.ivStatusIcon.visibility = View.GONE
                }
            }

// Set click listeners
            binding.ivDelete.setOnClickListener { onDeleteClick(asset) }
            // Listeners are replaced on every bind and capture this asset, so a recycled row
            // reports the asset it currently shows rather than an earlier one.
            binding.ivSwitch.setOnClickListener { onSwitchClick(asset) }
            binding.root.setOnClickListener { onItemClick(asset) }
        }
    }

    class AssetDiffCallback : DiffUtil.ItemCallback<UploadAssetBean>() {
        /**
         * Rows are matched by id, so an asset whose fields change but whose id stays the same is
         * updated in place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: UploadAssetBean, newItem: UploadAssetBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: UploadAssetBean,
            newItem: UploadAssetBean
        ): Boolean {
            // Contents are compared with equals; when equals returns false for two items with the
            // same id, that row is rebound, and this is the path by which a changed status reaches
            // the spinner and icon.
            return oldItem == newItem
        }
    }
}
