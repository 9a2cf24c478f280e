/*
 * Computes a clip amount from a height parsed from the original path, then asks playVm to clip the
 * original video into remoteWaterOutPath. When the clip callback fires, it hides loading and shows
 * the player in the activity's lifecycle scope. It then plays either the clipped output on success
 * or the original video on failure, and sets vm state 35 in both cases.
 */
package com.ellerix.main.dv.activity

import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.util3.VideoUtil
import app.util5.StatisticsUtil
import kotlinx.coroutines.launch

internal class RatioClipTask(private val original: String, private val activity: CreateNewVideoActivity, private val imagePath: String, private val remoteWaterOutPath: String) {

    //比例裁剪
    fun run(){
        val videoUtil = VideoUtil
        val integer: Int? = videoUtil.parseTargetHeight(original)
        // If the image file can't be resolved, the method returns here, so no clip starts and
        // loading is not hidden.
        val localPath = videoUtil.resolveImageFile(activity,imagePath)?.absolutePath?: return
        val bitmap = BitmapFactory.decodeFile(localPath)

        // Width and height come from the rotated bitmap, so a rotation changes which side counts
        // as height; the raw bitmap only feeds the log below.
        val newBitmap = videoUtil.rotateBitmap(bitmap, localPath)
        val width = newBitmap.width
        val height = newBitmap.height
        AppLogger.d("CreateNewVideoActivity", "原图宽度: " + bitmap.width + ", 原图高度: " + bitmap.height)
        AppLogger.d("CreateNewVideoActivity", "newBitmap 宽度: " + width + ", newBitmap高度: " + height)

        // Ratio stays 1.0 when no height is parsed; for example, a parsed 720 with a rotated
        // height of 1440 gives 0.5.
        var ratio = 1.0
        if (integer != null) {
            ratio = integer / height.toDouble()
        }
        AppLogger.d("CreateNewVideoActivity", "onResourceReady: ratio = $ratio")

        // For a height of 1200, t is 1000 and x is 100.
        val t = (newBitmap.height.toDouble()) / 1.2
        AppLogger.d("CreateNewVideoActivity", "ratioClip: t = $t")

        val x = t * 0.1
        AppLogger.d("CreateNewVideoActivity", "ratioClip: x = $x")
        // With a parsed height, x * ratio reduces to that height / 12, so for example 720 gives 60
        // whatever the bitmap height; without one, it is bitmap height / 12.
        activity.playVm.clipVideo(original, remoteWaterOutPath, x * ratio) { success ->
            AppLogger.d("CreateFaceVideoActivity", "clipCenterVideoByPixverse = $success")
            // The callback result is handled in lifecycleScope, so these UI updates run on the
            // main thread and are cancelled once the activity's lifecycle is destroyed.
            activity.lifecycleScope.launch {
                if (success) {
                    StatisticsUtil.logEvent(activity, "Play_Clip", mapOf("Play_Clip" to "Play_Clip_Success"))
                    activity.hideLoading()
                    activity.binding.player.visibility = View.VISIBLE
                    activity.initVideo1(remoteWaterOutPath)
                    activity.vm.setState(35)
                }else{
                    activity.hideLoading()
                    activity.binding.player.visibility = View.VISIBLE
                    activity.initVideo1(original)
                    activity.vm.setState(35)
                    StatisticsUtil.logEvent(activity, "Play_Clip", mapOf("Play_Clip" to "Play_Clip_Failed"))
                }
            }
        }
    }
}
