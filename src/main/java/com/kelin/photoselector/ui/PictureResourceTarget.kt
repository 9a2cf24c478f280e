/*
 * Receives the bitmap Glide decodes for a picked Picture and decides whether that picture can be
 * used for the current psModel.imageProcess mode. It computes two checks from psModel (size and
 * dimension validity) plus the file extension from the uri, then branches per mode. A picture is
 * refused by dismissing the fragment's loadingDialog, showing its limitDialog and usually posting
 * an AiMsgEvent with success = false. It is accepted by posting an AiMsgEvent or MsgEvent and
 * finishing the fragment. For large files in some modes, a block is instead launched in the
 * fragment's lifecycleScope, so that work stops with the fragment's lifecycle.
 */
package com.kelin.photoselector.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.event.AiMsgEvent
import app.event.AnalyticsKeys
import com.kelin.photoselector.model.ImageProcess
import app.event.MsgEvent
import app.support.Logger
import app.support.UmengEventTracker
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kelin.photoselector.PhotoSelector
import com.ellerix.main.R
import com.kelin.photoselector.activity.PhotoSelectorActivity
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.utils.MyCropUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Each instance is bound to one picture and one fragment, so it must be created per load; it reads
 * and drives the fragment's loadingDialog and limitDialog directly.
 */
class PictureResourceTarget(
    private val psModel: ImagePsModel,
    private val pic: Picture,
    private val fragment: AlbumFragment
) : CustomTarget<Bitmap>() {
    /**
     * Nothing is released here because this target keeps no reference to the bitmap; it only hands
     * it on inside onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val pair = MyCropUtil.getCropParam(resource.width, resource.height, 2000)
        Log.d(TAG, "onResourceReady: pair = $pair")

        val width = resource.width
        val height = resource.height
        // sideValid only takes part in the combined early rejection below and is passed to the hug
        // blocks, while result decides the generic branch and is passed to every launched block.
        val sideValid = psModel.isSideValid(width, height, pic.size)
        val result = psModel.isValid(width, height, pic.size)
        Log.e("选择的图片大小", "宽$width,高$height,大小:${pic.size},result:$result")
        // Takes everything after the last "." in the uri, lowercased, so "x/photo.JPG" gives
        // "jpg". If the uri has no ".", lastIndexOf returns -1 and the whole uri is used.
        var imgType = pic.uri.substring(pic.uri.lastIndexOf(".") + 1).lowercase()
            .trim()
        // The combined rejection fires only when all three hold: the sides are invalid, the mode
        // is one of the four listed, and the extension is outside the seven accepted types. For
        // example, an invalid-sided "gif" in pictureToVideo stops here, while an invalid-sided
        // "png" continues to the mode's own checks.
        if (!sideValid && ((psModel.imageProcess == ImageProcess.pictureToPixverse.name
                        || psModel.imageProcess == ImageProcess.pictureToHugOne.name
                        || psModel.imageProcess == ImageProcess.pictureToHugTwo.name
                        || psModel.imageProcess == ImageProcess.pictureToVideo.name)
                    && imgType != "jpeg"&& imgType != "jpg"&& imgType != "png"&& imgType != "pjp"&& imgType != "pjpeg"&& imgType != "jfif"&& imgType != "webp")) {
            fragment.loadingDialog.dismiss()
            fragment.limitDialog.show()
            fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
            fragment.limitDialog.setLimit(psModel.limit)
            Log.e("不符合要求", "格式不符合")
            val aiMsgEvent = AiMsgEvent(pic)
            aiMsgEvent.success = false
            EventBus.getDefault().post(aiMsgEvent)
            return
        }
        Log.e("name", "onResourceReady: ${psModel.imageProcess}")
        Log.e("img type", "onResourceReady 获取的图片类型: $imgType")

        // Modes are matched against the enum constant names, so psModel.imageProcess is a string
        // that must equal one of those names exactly.
        if (psModel.imageProcess == ImageProcess.pictureToVideo.name) {
            Log.e(TAG, "ImageProcess.pictureToVideo.name")
            // This mode is narrower than the seven types above, so a "webp" that passed the
            // combined check is still refused here.
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                val aiMsgEvent = AiMsgEvent(pic)
                aiMsgEvent.success = false
                EventBus.getDefault().post(aiMsgEvent)
                return
            }
            // The threshold is 5 * 1024 * 1024 = 5,242,880 in the units of pic.size. Larger
            // pictures go to sizeLimitBlock; smaller ones are accepted at once without that block.
            if (pic.size > 5 * 1024 * 1024) {
                fragment.lifecycleScope.launch(block = sizeLimitBlock(resource, pic, fragment, psModel, result))
                Log.d(TAG, "onResourceReady: lifecycleScope.launch after1")
            } else {
                fragment.loadingDialog.dismiss()
                EventBus.getDefault().post(AiMsgEvent(pic))
                fragment.finish()

            }

        } else if (psModel.imageProcess == ImageProcess.pictureToHugOne.name) {
            Log.e(TAG, "ImageProcess.pictureToHugOne.name")
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                val aiMsgEvent = AiMsgEvent(pic)
                aiMsgEvent.success = false
                EventBus.getDefault().post(aiMsgEvent)
                return
            }
            // Unlike the video mode, this mode has no size threshold, and every jpeg/jpg/png goes
            // through hugOneBlock together with sideValid.
            fragment.lifecycleScope.launch(block = hugOneBlock(resource, pic, fragment, psModel, sideValid, result))
            Log.d(TAG, "onResourceReady: lifecycleScope.launch after1")
        } else if (psModel.imageProcess == ImageProcess.pictureToPixverse.name) {
            Log.e(TAG, "pictureToPixverse")
            // This is the only mode-specific branch that accepts the full seven-type list and
            // applies no size check, so a passing picture is accepted immediately.
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png"&& imgType != "pjp"&& imgType != "pjpeg"&& imgType != "jfif"&& imgType != "webp") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                val aiMsgEvent = AiMsgEvent(pic)
                aiMsgEvent.success = false
                EventBus.getDefault().post(aiMsgEvent)
                return
            }

            fragment.loadingDialog.dismiss()
            EventBus.getDefault().post(AiMsgEvent(pic))
            fragment.finish()
        } else if (psModel.imageProcess == ImageProcess.pictureToFaceMerge.name) {
            Log.e(TAG, "ImageProcess.pictureToHugOne.name")
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                val aiMsgEvent = AiMsgEvent(pic)
                aiMsgEvent.success = false
                EventBus.getDefault().post(aiMsgEvent)
                return
            }
            // The threshold here is 20 * 1024 * 1024 = 20,971,520, four times the video-mode
            // limit, before faceMergeBlock is used.
            if (pic.size > 20 * 1024 * 1024) {
                fragment.lifecycleScope.launch(block = faceMergeBlock(resource, pic, fragment, psModel, result))
                Log.d(TAG, "onResourceReady: lifecycleScope.launch after1")
            } else {
                fragment.loadingDialog.dismiss()
                EventBus.getDefault().post(AiMsgEvent(pic))
                fragment.finish()

            }
        } else if (psModel.imageProcess == ImageProcess.pictureToHugTwo.name) {
            Log.e(TAG, "ImageProcess.pictureToHugTwo.name")
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                val aiMsgEvent = AiMsgEvent(pic)
                // Among the mode-specific rejections, only this one sets type = 1 on the failure
                // event, so receivers can tell a hugTwo refusal apart.
                aiMsgEvent.type = 1
                aiMsgEvent.success = false
                EventBus.getDefault().post(aiMsgEvent)
                return
            }
            fragment.lifecycleScope.launch(block = hugTwoBlock(resource, pic, sideValid, fragment, psModel, result))
            Log.d(TAG, "onResourceReady: lifecycleScope.launch after1")
        } else if (result) {
            fragment.loadingDialog.dismiss()
            // The event type depends on the model name. The AI model gets an AiMsgEvent, and every
            // other model gets a MsgEvent tagged "albumResult".
            if (psModel.name == PhotoSelector.aiPsModelName) {

                Log.d(TAG, "onResourceReady: AiPsModelName")
                EventBus.getDefault().post(AiMsgEvent(pic))
                fragment.finish()
            } else {
                // The cast below requires the fragment to be hosted in PhotoSelectorActivity;
                // otherwise it throws before any event is posted.
                UmengEventTracker.trackEvent(fragment.requireActivity(), AnalyticsKeys.homePage,
                    mapOf("confirm" to (fragment.activity as PhotoSelectorActivity).psModel.name))
                Logger.logDebug(TAG, "pic = $pic")

                EventBus.getDefault().post(MsgEvent("albumResult", pic))
                fragment.finish()
            }
        } else {
            // Unlike the mode-specific rejections, this path posts no failure event, so listeners
            // are not told about the refusal.
            fragment.loadingDialog.dismiss()
            fragment.limitDialog.show()
            fragment.limitDialog.setMessage(fragment.getString(R.string.unqualified_photo))
            fragment.limitDialog.setLimit(psModel.limit)
            Log.e("不符合要求", "不符合要求")
        }

    }

    companion object {
        /**
         * Logs from this target share the AlbumFragment tag, so they appear interleaved with the
         * fragment's own logs.
         */
        private const val TAG = "AlbumFragment"
    }
}
