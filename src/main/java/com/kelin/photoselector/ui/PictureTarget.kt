/*
 * Checks a picture that Glide has decoded into a Bitmap against the rules of the current
 * ImagePsModel, then either hands it on or rejects it. PictureTarget receives the bitmap in
 * onResourceReady, reads its width, height and the picture's byte size, takes the file extension
 * from the URI, and branches on psModel.imageProcess. Accepted pictures are posted on EventBus as
 * AiMsgEvent or MsgEvent and the fragment is finished. Rejected ones show the fragment's limit
 * dialog, and every branch except the default one also posts an AiMsgEvent flagged invalid. Some
 * branches instead launch a coroutine on the fragment's lifecycleScope and pass the bitmap to one
 * of the fragment's processing methods, with the validity flag wrapped in a Ref.BooleanRef.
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
import com.kelin.photoselector.activity.PhotoSelectorWithTabsActivity
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.utils.MyCropUtil
import com.ellerix.main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * One instance serves one load and carries the picture, its model and the fragment, so the Glide
 * callback can reach the dialogs and post results without any further lookup.
 */
class PictureTarget(
    private val psModel: ImagePsModel,
    private val pic: Picture,
    private val fragment: AlbumFragment2
) : CustomTarget<Bitmap>() {
    /**
     * Glide calls this once the bitmap is decoded, and it decides acceptance. It returns nothing:
     * its result is the dialog shown, the event posted, or the coroutine launched.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        val picWidth = resource.width
        val picHeight = resource.height
        val paramSize = 2000

        val pair = MyCropUtil.getCropParam(picWidth, picHeight, paramSize)
        Log.d("AlbumFragment2", "onResourceReady: pair = $pair")

        // sideValid feeds the first guard and is passed on to the hug handlers. valid goes into
        // every coroutine handler and alone decides the default branch.
        val sideValid: Boolean = psModel.isSideValid(picWidth, picHeight, pic.size)
        val valid: Boolean = psModel.isValid(picWidth, picHeight, pic.size)

        Log.e("选择的图片大小", "宽$picWidth,高$picHeight,大小:${pic.size},result:${valid}")


        // Takes the text after the last '.' and lower-cases it with Locale.ROOT, so "a.Photo.JPG"
        // gives "jpg" whatever the device locale is. With no dot, lastIndexOf returns -1 and the
        // substring starts at 0, so the whole URI becomes imgType and fails every format test.
        val imgType = pic.uri.substring(pic.uri.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
            .trim()


        // Rejects early only when all three hold: the side check fails, the process is one of
        // these four, and the extension is outside the seven-type list. A side-invalid "jpg" is
        // not caught here and goes on to the per-process branch; a "webp" under pictureToVideo
        // also passes here but is then rejected below, where only jpeg/jpg/png are allowed.
        if (!sideValid&&(psModel.imageProcess == ImageProcess.pictureToPixverse.name||psModel.imageProcess == ImageProcess.pictureToHugOne.name
                    ||psModel.imageProcess == ImageProcess.pictureToHugTwo.name||psModel.imageProcess == ImageProcess.pictureToVideo.name)&&
            (imgType != "jpeg" && imgType != "jpg" && imgType != "png" && imgType != "pjp" && imgType != "pjpeg" && imgType != "jfif" && imgType != "webp")){
            // The loading dialog is dismissed before the limit dialog appears, so the two are not
            // shown at once.
            fragment.loadingDialog.dismiss()
            fragment.limitDialog.show()
            fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
            //不符合条件
            fragment.limitDialog.setLimit(psModel.limit)
            Log.e("不符合要求", "格式不符合")
            EventBus.getDefault().post(AiMsgEvent(pic).apply {
                this.valid = false
            })
            // Returning here keeps the branch chain below from showing a second dialog or posting
            // a second event.
            return
        }

        Log.e("name", "onResourceReady: ${psModel.imageProcess}")
        Log.e("img type", "onResourceReady 获取的图片类型: $imgType")

        // pictureToVideo accepts jpeg/jpg/png only. Files over 5 * 1024 * 1024 = 5,242,880 bytes
        // go to the fragment's handler, and smaller ones are accepted at once.
        if (psModel.imageProcess == ImageProcess.pictureToVideo.name){
            Log.e("AlbumFragment2","ImageProcess.pictureToVideo.name")

            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                //不符合条件
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                EventBus.getDefault().post(AiMsgEvent(pic).apply {
                    this.valid = false
                })
            }else {
                if (pic.size > 5 * 1024 * 1024) {
                    // launch returns immediately, so the log after it runs without waiting for the
                    // handler. Because the scope is tied to the fragment's lifecycle, the work is
                    // cancelled once that lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        onResourceReady1(resource, pic, fragment, psModel, valid)
                    }
                    Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch after1")
                }else{
                    fragment.loadingDialog.dismiss()
                    EventBus.getDefault().post(AiMsgEvent(pic))
                    fragment.finish()
                }
            }
        }else if (psModel.imageProcess == ImageProcess.pictureToHugOne.name){
            Log.e("AlbumFragment2","ImageProcess.pictureToHugOne.name")

            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                //不符合条件
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                EventBus.getDefault().post(AiMsgEvent(pic).apply {
                    this.valid = false
                })
            }else {
                fragment.lifecycleScope.launch {
                    onResourceReady2(resource, pic, sideValid, fragment, psModel, valid)
                }
                Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch after1")
            }
        }else if (psModel.imageProcess == ImageProcess.pictureToPixverse.name){
            Log.e("AlbumFragment2","pictureToPixverse")

            if (imgType == "jpeg" || imgType == "jpg" || imgType == "png" || imgType == "pjp" || imgType == "pjpeg" || imgType == "jfif" || imgType == "webp") {
                fragment.loadingDialog.dismiss()
                EventBus.getDefault().post(AiMsgEvent(pic))
                fragment.finish()
            }else{
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                //不符合条件
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                EventBus.getDefault().post(AiMsgEvent(pic).apply {
                    this.valid = false
                })
            }
        }else if (psModel.imageProcess == ImageProcess.pictureToFaceMerge.name){
            Log.e("AlbumFragment2","ImageProcess.pictureToHugOne.name")
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                //不符合条件
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                EventBus.getDefault().post(AiMsgEvent(pic).apply {
                    this.valid = false
                })
            }else {
                // The threshold is 20 * 1024 * 1024 = 20,971,520 bytes, four times the
                // pictureToVideo limit.
                if (pic.size > 20 * 1024 * 1024) {
                    fragment.lifecycleScope.launch {
                        onResourceReady4(resource, pic, fragment, psModel, valid)
                    }
                    Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch after1")
                }else{
                    fragment.loadingDialog.dismiss()
                    EventBus.getDefault().post(AiMsgEvent(pic))
                    fragment.finish()
                }
            }
        }else if (psModel.imageProcess == ImageProcess.pictureToHugTwo.name){
            Log.e("AlbumFragment2","ImageProcess.pictureToHugTwo.name")
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                //不符合条件
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                // The rejection event carries mode 1 here and mode 2 in the pictureToHugThree
                // branch, so listeners can tell the two flows apart.
                EventBus.getDefault().post(AiMsgEvent(pic).apply {
                    this.mode = 1
                    this.valid = false
                })
            }else {
                fragment.lifecycleScope.launch {
                    onResourceReady5(resource, pic, sideValid, fragment, psModel, valid)
                }
                Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch after1")
            }
        }else if (psModel.imageProcess == ImageProcess.pictureToHugThree.name){
            Log.e("AlbumFragment2","ImageProcess.pictureToHugTwo.name")
            if (imgType != "jpeg" && imgType != "jpg" && imgType != "png") {
                fragment.loadingDialog.dismiss()
                fragment.limitDialog.show()
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                //不符合条件
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "格式不符合")
                EventBus.getDefault().post(AiMsgEvent(pic).apply {
                    this.mode = 2
                    this.valid = false
                })
            }else {
                fragment.lifecycleScope.launch {
                    onResourceReady6(resource, pic, sideValid, fragment, psModel, valid)
                }
                Log.d("AlbumFragment2", "onResourceReady: lifecycleScope.launch after1")
            }
        } else{
            fragment.loadingDialog.dismiss()
            if (valid) {
                if (psModel.name == PhotoSelector.aiPsModelName) {
                    Log.d("AlbumFragment2", "onResourceReady: AiPsModelName")
                    EventBus.getDefault().post(AiMsgEvent(pic))
                    fragment.finish()
                } else {
                    // The cast requires the hosting activity to be a PhotoSelectorWithTabsActivity
                    // and throws ClassCastException otherwise.
                    UmengEventTracker.trackEvent(fragment.requireActivity(), AnalyticsKeys.homePage,
                        mapOf(
                            "confirm" to (fragment.activity as PhotoSelectorWithTabsActivity).psModel.name
                        )
                    )
                    Logger.logDebug("AlbumFragment2", "pic = ${pic}")
                    // Models other than the AI one are answered with a MsgEvent keyed
                    // "albumResult" rather than an AiMsgEvent.
                    EventBus.getDefault().post(MsgEvent("albumResult", pic))
                    fragment.finish()
                }
            }else{
                //不符合条件
                fragment.limitDialog.show()
                // No event is posted on this path and the fragment stays open, so the user can
                // pick another picture.
                fragment.limitDialog.message = fragment.getString(R.string.unqualified_photo)
                fragment.limitDialog.setLimit(psModel.limit)
                Log.e("不符合要求", "不符合要求")
            }
        }
    }

    /**
     * The bitmap is not kept in any field of this target, so there is nothing to release when
     * Glide clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    // The size and side checks that follow a format check, each on the fragment's saving step.
    private fun ref(valid: Boolean) = Ref.BooleanRef().apply { element = valid }

    /**
     * Builds the handler object and invokes it as a function with the fragment's lifecycleScope.
     * ref(valid) creates a fresh BooleanRef on each call, so a change made by the callee cannot
     * reach another load.
     */
    private suspend fun onResourceReady1(resource: Bitmap, pic: Picture, fragment: AlbumFragment2, psModel: ImagePsModel, valid: Boolean) =
        AlbumFragment2SetDataResourceReady(resource, pic, fragment, psModel, ref(valid))(fragment.lifecycleScope)

    /**
     * Used for pictureToHugOne; the side flag goes to the fragment together with the wrapped
     * validity flag.
     */
    private suspend fun onResourceReady2(resource: Bitmap, pic: Picture, sideValid: Boolean, fragment: AlbumFragment2, psModel: ImagePsModel, valid: Boolean) =
        fragment.handleSideResource(resource, pic, psModel, sideValid, ref(valid))

    /**
     * Used for pictureToFaceMerge files above 20 MiB.
     */
    private suspend fun onResourceReady4(resource: Bitmap, pic: Picture, fragment: AlbumFragment2, psModel: ImagePsModel, valid: Boolean) =
        fragment.handleResource(resource, pic, psModel, ref(valid))

    /**
     * Used for pictureToHugTwo and hands the bitmap to the fragment's saveResult.
     */
    private suspend fun onResourceReady5(resource: Bitmap, pic: Picture, sideValid: Boolean, fragment: AlbumFragment2, psModel: ImagePsModel, valid: Boolean) =
        fragment.saveResult(resource, pic, sideValid, psModel, ref(valid))

    /**
     * Used for pictureToHugThree, mirroring onResourceReady5 but calling saveResultPhoto.
     */
    private suspend fun onResourceReady6(resource: Bitmap, pic: Picture, sideValid: Boolean, fragment: AlbumFragment2, psModel: ImagePsModel, valid: Boolean) =
        fragment.saveResultPhoto(resource, pic, sideValid, psModel, ref(valid))
}
