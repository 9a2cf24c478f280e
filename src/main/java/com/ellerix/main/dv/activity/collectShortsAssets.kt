/*
 * Sends each emitted asset list to the adapter and drops work for a list once a newer one arrives.
 */
package com.ellerix.main.dv.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ImmersiveShortsActivity.collectShortsAssets() {
    shortsViewModel.assetsFlow().collectLatest { list ->
        var data = list.toList()
        assetAdapter.submitList(data) {
            // Runs after the diff commits, so the end item exists; clearing the flag first stops
            // later lists from scrolling again.
            if (pendingScrollToEnd) {
                pendingScrollToEnd = false
                scrollAssetsToEnd()
            }
        }
    }
}
