/*
 * Shows the template title and list only when templates exist, and starts template playback after
 * the new list is committed.
 */
package com.ellerix.main.dv.activity

import android.view.View

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ImmersiveShortsActivity.collectTemplates() {
    shortsViewModel.referVideosFlow().collectLatest { list ->
        templateAdapter.submitList(list) {
            binding.tvTemplateTitle.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            binding.rvTemplates.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            if (list.isNotEmpty()) {
                // The two nested posts delay playback by two turns of the message queue, giving
                // the RecyclerView time to lay out the new items first.
                binding.rvTemplates.post {
                    binding.rvTemplates.post {
                        templateAdapter.updatePlayback(binding.rvTemplates)
                    }
                }
            }
        }
    }
}
