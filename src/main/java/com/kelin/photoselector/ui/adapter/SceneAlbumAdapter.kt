/*
 * Shows a grid of SceneData thumbnails and keeps the picked items in selectedScenes, in the order
 * they were picked. setSceneData replaces the whole list. A tap on a cell or on its checker goes
 * through handleItemClick, which applies maxLength and then reports the item to onItemClick.
 * bindData redraws a cell from its position in selectedScenes and from its checked flag, which
 * handleItemClick and clearSelected keep in step with the list.
 */
package com.kelin.photoselector.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ellerix.main.R
import com.kelin.photoselector.databinding.HolderKelinPhotoSelectorPictureBinding
import com.kelin.photoselector.model.SceneData

import com.bumptech.glide.request.RequestOptions

class SceneAlbumAdapter(
    private val maxLength: Int,
    private val onItemClick: (SceneData) -> Unit
) : RecyclerView.Adapter<SceneAlbumAdapter.SceneViewHolder>() {

    private val sceneList = mutableListOf<SceneData>()

    /**
     * The order is pick order, and bindData uses it for the number drawn on each cell.
     */
    val selectedScenes = mutableListOf<SceneData>()

    /**
     * JvmName is needed because the property's own getter already has the JVM name
     * getSelectedScenes. This returns the same list typed as read-only, not a copy.
     */
    @JvmName("selectedSceneList")
    fun getSelectedScenes(): List<SceneData> = selectedScenes

    override fun getItemCount(): Int = sceneList.size

    fun setSceneData(data: List<SceneData>) {
        sceneList.clear()
        sceneList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Each selected item is unchecked before the list is cleared, and every row is redrawn because
     * the selected items can sit anywhere.
     */
    fun clearSelected() {
        selectedScenes.forEach { it.checked = false }
        selectedScenes.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        holder.bindData(sceneList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val viewBinding = HolderKelinPhotoSelectorPictureBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SceneViewHolder(viewBinding)
    }

    inner class SceneViewHolder(
        private val binding: HolderKelinPhotoSelectorPictureBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, reported when the holder is no longer bound, so
                // such a tap is ignored.
                bindingAdapterPosition.takeIf { it != -1 }?.let { position ->
                    handleItemClick(sceneList[position])
                }
            }
            binding.rlKelinPhotoSelectorChecker.setOnClickListener {
                bindingAdapterPosition.takeIf { it != -1 }?.let { position ->
                    handleItemClick(sceneList[position])
                }
            }
        }

        private fun handleItemClick(data: SceneData) {
            // Lookup uses SceneData equality, and -1 means the item is not selected.
            val index = selectedScenes.indexOf(data)
            if (index >= 0) {
                data.checked = false
                selectedScenes.removeAt(index)
                notifyItemChanged(bindingAdapterPosition)
            } else {
                // With a limit of 1, a new pick replaces the old one: if A is selected and B is
                // tapped, A is unchecked, the list is cleared and A's row redrawn, then B is
                // added.
                if (maxLength == 1 && selectedScenes.isNotEmpty()) {
                    val previousSelected = selectedScenes[0]
                    previousSelected.checked = false
                    selectedScenes.clear()
                    val previousIndex = sceneList.indexOf(previousSelected)
                    if (previousIndex >= 0) {
                        notifyItemChanged(previousIndex)
                    }
                } else if (selectedScenes.size >= maxLength) {
                    return
                }
                data.checked = true
                selectedScenes.add(data)
                notifyItemChanged(bindingAdapterPosition)
            }
            // Runs for both selecting and deselecting.
            onItemClick(data)
        }

        fun bindData(data: SceneData) {
            Glide.with(itemView.context)
                .load(data.thumbnailUrl)
                .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.image_placeholder))
                .into(binding.ivKelinPhotoSelectorPhotoView)

            // The badge shows the 1-based pick order, so the second item picked shows "2".
            val index = selectedScenes.indexOf(data)
            val isSelected = index >= 0
            binding.pmKelinPhotoSelectorPhotoViewMask.isSelected = isSelected
            binding.tvKelinPhotoSelectorChecker.apply {
                this.isSelected = isSelected
                text = if (isSelected) (index + 1).toString() else null
                this.isEnabled = true
            }
            binding.rlKelinPhotoSelectorChecker.isEnabled = true
            // The checkbox follows data.checked rather than membership in selectedScenes.
            binding.cb.isChecked = data.checked
            binding.tvKelinPhotoSelectorVideoDuration.visibility = View.GONE
        }
    }
}
