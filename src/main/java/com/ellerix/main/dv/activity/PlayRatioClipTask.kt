/*
 * Crops a video around its centre by an amount derived from a local image, then plays the cropped
 * output, or the source video if cropping fails. The image is loaded, decoded and rotated. A scale
 * ratio comes from a value parsed from the source video divided by the rotated height. The crop
 * amount goes to the view model, whose callback logs a statistics event and starts playback on the
 * activity's lifecycle scope.
 */
package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.util3.VideoUtil
import app.util5.StatisticsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayRatioClipTask(private val original: String,
                    private val activity: PlayActivity, private val imagePath: String, private val remoteWaterOutPath: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val integer = VideoUtil.instance.parseRatio(original)
        // If the image file or its decoding is null, the method returns without cropping or
        // playing anything.
        val bitmap = VideoUtil.instance.getImageFile(activity, imagePath) ?: return
        val absolutePath = bitmap.absolutePath
        val oriBitmap = BitmapFactory.decodeFile(absolutePath) ?: return
        val newBitmap = VideoUtil.instance.rotateBitmap(oriBitmap, absolutePath)

        val width = newBitmap.width
        val height = newBitmap.height
        AppLogger.log(activity.TAG, "原图宽度: ${oriBitmap.width}, 原图高度: ${oriBitmap.height}")
        AppLogger.log(activity.TAG, "newBitmap 宽度: $width, newBitmap高度: $height")
        // 计算比例：原视频解析出的值与本地图片高度之比，无值时为 1.0
        val ratio = if (integer != null) {
           integer.toDouble() / height.toDouble()
        } else {
            1.0
        }

        AppLogger.log(activity.TAG, "onResourceReady: ratio = $ratio")

        // For example, a rotated height of 1200 gives t = 1000 and x = 100. With a parsed value of
        // 2400, ratio = 2, so 200 is passed as the crop amount.
        val t = newBitmap.height / 1.2
        // 得到裁剪高度,同时将裁剪的高度衡量为对应的网络视频的高度
        AppLogger.log(activity.TAG, "ratioClip: t = $t")
        // 对每次裁剪的高度进行一个细微的调整
        val x = t * 0.1
        AppLogger.log(activity.TAG, "ratioClip: x = $x")
        activity.getVm().clipCenterVideoByPixverse(original, remoteWaterOutPath, x * ratio) { result ->
            AppLogger.log(
                "CreateFaceVideoActivity",
                "clipCenterVideoByPixverse = $result"
            )
            activity.lifecycleScope.launch {
                if (result) {
                    StatisticsUtil.instance.logEvent(activity, "Play_Clip",
                        mapOf("Play_Clip" to "Play_Clip_Success"))
                    activity.startPlayVideoReal(remoteWaterOutPath)
                } else {
                    activity.startPlayVideoReal(original)
                    StatisticsUtil.instance.logEvent(activity, "Play_Clip",
                        mapOf("Play_Clip" to "Play_Clip_Failed"))
                }
            }
        }
    }

}
