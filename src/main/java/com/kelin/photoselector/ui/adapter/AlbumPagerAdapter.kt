/*
 * Backs a ViewPager2 with exactly two pages, a local album fragment and a scene album fragment,
 * which the pager builds only when it asks for each position. createFragment stores every fragment
 * it builds in localFragment or sceneFragment so the host can reach the live pages. Each reference
 * stays null until the pager has created that page, and is replaced whenever the pager recreates
 * it.
 */
package com.kelin.photoselector.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.SceneData
import com.kelin.photoselector.ui.AlbumFragment2
import com.kelin.photoselector.ui.SceneAlbumFragment

class AlbumPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val id: Int,
    private val albumType: AlbumType,
    private val maxLength: Int,
    private val maxDuration: Long,
    private val psModel: ImagePsModel?,
    private val sceneData: ArrayList<SceneData>?
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val TAB_LOCAL = 0
        const val TAB_SCENE = 1
        /**
         * Passed as the second argument of SceneAlbumFragment.newInstance in place of the
         * constructor's maxLength.
         */
        const val MAX_LENGTH = 1
    }

    internal var localFragment: AlbumFragment2? = null
        private set

    internal var sceneFragment: SceneAlbumFragment? = null
        private set

    /**
     * Must equal the number of positions createFragment handles, because any other position
     * throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_LOCAL -> AlbumFragment2.newInstance(
                albumType,
                maxLength,
                id,
                maxDuration,
                psModel
            ).also { localFragment = it }

            TAB_SCENE -> SceneAlbumFragment.newInstance(
                sceneData,
                MAX_LENGTH
            ).also { sceneFragment = it }

            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
