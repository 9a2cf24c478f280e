/*
 * Receives the outcome of a photo generation request, clears the loading spinner and mask, then
 * shows a failure toast for -1, a limit toast for -436, or opens the result screen otherwise.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import android.widget.Toast
import com.ellerix.main.dv.activity.CreatePhotoResultActivity
import com.ellerix.main.R

internal class CreateResultHandler(private val fragment: PhotoAIFragment) : (Long) -> Unit {
    override fun invoke(result: Long) {
        fragment.hideLoading()
        fragment.binding.loadingMask.visibility = View.GONE

        when (result) {
            -1L -> {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tip_generate_fail), Toast.LENGTH_SHORT).show()
            }
            -436L -> {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tip_generate_limit), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any value other than those two codes is passed to
                // CreatePhotoResultActivity.fromCreate unchanged.
                CreatePhotoResultActivity.fromCreate(fragment.requireContext(), result)
            }
        }
    }
}
