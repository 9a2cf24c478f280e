package com.kelin.photoselector

import android.content.Context
import android.content.Intent
import app.event.AiMsgEvent
import com.kelin.photoselector.activity.PhotoSelectorWithTabsActivity
import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.ImageProcess
import com.kelin.photoselector.model.Photo
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.SceneData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * The photo selector's entry: opens PhotoSelectorWithTabsActivity (the device's albums, and the
 * ready-made scenes when given) for one photo, several photos, a video or an audio file. The
 * album page checks and copies a picked file and announces it with an AiMsgEvent, which the
 * opening screen receives; the result callback gets the same file (a list for several photos).
 */
object PhotoSelector {

    /** The name of the model whose picked photo is handed back as it is, without checks. */
    const val aiPsModelName = "AiPs"

    private var cacheDir: String? = null

    /** The authority of the app's FileProvider, for the pictures the camera takes. */
    var fileProviderAuthority = ""
        private set

    /** Whether a picked photo is compressed before it is handed back. */
    var autoCompress = false
        private set

    /** The most photos one multiple pick may take. */
    var maxCount = 9
        private set

    /**
     * The slot the open pick fills on its screen: 0 for the first photo, 1 for the second
     * (pictureToHugTwo), 2 for the third or a scene (pictureToHugThree). AiMsgEvent takes it as
     * its type.
     */
    var pickSlot = 0
        private set

    private var pendingSingle: ((Photo) -> Unit)? = null
    private var pendingMultiple: ((List<Photo>?) -> Unit)? = null

    fun init(context: Context, fileProvider: String, autoCompress: Boolean = false, maxCount: Int = 9) {
        cacheDir = File(context.cacheDir, "photoSelector").apply { mkdirs() }.absolutePath + File.separator
        fileProviderAuthority = fileProvider
        this.autoCompress = autoCompress
        this.maxCount = maxCount
    }

    /** The folder (ending with a separator) where picked photos are copied; set by init. */
    val requireCacheDir: String
        get() = cacheDir ?: throw IllegalStateException("PhotoSelector.init has not been called")

    /** The album name shown for a folder. */
    fun transformAlbumName(context: Context, name: String): String = name

    fun openPhotoSelectorSingle(context: Context, psModel: ImagePsModel, result: (Photo) -> Unit) {
        open(context, AlbumType.PHOTO, 1, 0, 0L, psModel, null, result, null)
    }

    /** Several photos at once (at most [maxLength]); [result] gets them, or null when none was picked. */
    fun openPhotoSelector(context: Context, maxLength: Int, psModel: ImagePsModel, id: Int, result: (List<Photo>?) -> Unit) {
        open(context, AlbumType.PHOTO, maxLength.coerceIn(1, maxCount), id, 0L, psModel, null, null, result)
    }

    fun openVideoSelectorSingle(
        context: Context, id: ImagePsModel? = null, template: ImagePsModel? = null,
        maxDuration: Long = 0L, result: (Photo) -> Unit
    ) {
        open(context, AlbumType.VIDEO, 1, 0, maxDuration, id ?: template, null, result, null)
    }

    fun openAudioSelectorSingle(context: Context, psModel: ImagePsModel, result: (Photo) -> Unit) {
        open(context, AlbumType.AUDIO, 1, 0, 0L, psModel, null, result, null)
    }

    /** A pick that also offers ready-made scenes (the second tab). */
    class Builder(private val context: Context) {
        private var psModel: ImagePsModel? = null
        private var sceneData: ArrayList<SceneData>? = null

        fun setPsModel(psModel: ImagePsModel) = apply { this.psModel = psModel }

        fun setSceneData(sceneData: ArrayList<SceneData>?) = apply { this.sceneData = sceneData }

        fun open(result: (Photo) -> Unit) {
            open(context, AlbumType.PHOTO, 1, 0, 0L, psModel, sceneData, result, null)
        }
    }

    private fun open(
        context: Context, albumType: AlbumType, maxLength: Int, id: Int, maxDuration: Long,
        psModel: ImagePsModel?, sceneData: ArrayList<SceneData>?,
        single: ((Photo) -> Unit)?, multiple: ((List<Photo>?) -> Unit)?
    ) {
        pendingSingle = single
        pendingMultiple = multiple
        pickSlot = when (psModel?.imageProcess) {
            ImageProcess.pictureToHugTwo.name -> 1
            ImageProcess.pictureToHugThree.name -> 2
            else -> 0
        }
        if (!EventBus.getDefault().isRegistered(Receiver)) EventBus.getDefault().register(Receiver)
        val intent = PhotoSelectorWithTabsActivity.createIntent(
            context, albumType, maxLength, id, maxDuration, psModel, sceneData
        )
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The album page's answer to a multiple pick. */
    internal fun onPicturesPicked(pictures: List<Picture>?) {
        val result = pendingMultiple ?: return
        pendingMultiple = null
        result(pictures?.takeIf { it.isNotEmpty() })
    }

    /** Receives the picked file that the album and scene pages announce. */
    internal object Receiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onPicked(event: AiMsgEvent<*>) {
            val picture = event.data as? Picture ?: return
            if (!event.isSuccess) return
            val result = pendingSingle ?: return
            pendingSingle = null
            result(picture)
        }
    }
}
