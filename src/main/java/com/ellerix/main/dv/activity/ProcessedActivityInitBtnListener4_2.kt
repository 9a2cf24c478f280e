/*
 * Reads a bitmap for the activity's path through BitmapUtil and compresses it at quality 60 into a
 * cache file with a generated suffix. If the file is under the limit, it opens CreateActivity with
 * that file's path; otherwise it shows a too-large toast.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import com.kelin.photoselector.ui.BitmapUtil
import com.kelin.photoselector.utils.ImageUtil
import com.ellerix.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import t2.ApiConfig

/**
 * 将当前图片压缩保存到缓存目录，小于 5MB 时进入 CreateActivity，否则提示文件过大
 */
internal class ProcessedActivityInitBtnListener4_2(
    private val activity: ProcessedActivity,
) {
    suspend fun run() {
        // Nothing happens when the activity has no path.
        activity.path?.let { path ->
            val bitmap = BitmapUtil.getRotatedBitmap(path)
            val format = ImageUtil.getFormatByName(path)
            val file = File(
                activity.cacheDir, "result${ApiConfig.generateSuffix()}"
            )
            FileOutputStream(file).use { os ->
                withContext(Dispatchers.IO) {
                    bitmap.compress(format, 60, os)
                }
            }
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, so a file of exactly that size takes
            // the toast branch.
            if (file.length() < 5 * 1024 * 1024) {
                activity.startActivity(Intent(
                    activity,
                    CreateActivity::class.java
                ).apply {
                    putExtra("path", file.absolutePath)
                })
            } else {
                activity.toast(activity.getString(R.string.tip_file_too_large))
            }
        }
    }
}
