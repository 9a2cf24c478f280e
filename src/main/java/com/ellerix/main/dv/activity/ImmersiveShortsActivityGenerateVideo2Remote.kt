package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.UploadAssetBean

/**
 * Fetch remote URL for uploaded asset.
 */
internal suspend fun ImmersiveShortsActivity.fetchRemoteUrl(asset: UploadAssetBean): String {
    // The returned URL comes straight from uploadAssetToOss.
    return uploadAssetToOss(asset)
}
