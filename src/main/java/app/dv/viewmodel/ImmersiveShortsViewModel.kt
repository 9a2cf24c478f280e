/*
 * Keeps the ordered list of picked images and videos for a short-video screen, tags each with a
 * sequential @ImageN or @VideoN name, and loads reference videos from the server. The asset
 * builders take a name from nextName, which advances a per-type counter, and addAssets then
 * publishes the asset to uploadAssets. removeAsset renumbers the remaining assets through
 * renameAssets, which also resets both counters to the final counts. reset clears the assets and
 * counters but leaves referVideos as loaded.
 */
package app.dv.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.bean.AppLogger
import app.core.LocaleHelper
import app.viewmodel.BaseViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.ReferVideoBean
import com.ellerix.main.dv.bean.UploadAssetBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImmersiveShortsViewModel : BaseViewModel() {
    private var imageIndex = 0
    private var videoIndex = 0

    private val uploadAssetsLive = MutableStateFlow<List<UploadAssetBean>>(emptyList())
    val uploadAssets = uploadAssetsLive.asStateFlow()

    private val referVideosLive = MutableStateFlow<List<ReferVideoBean>>(emptyList())
    val referVideos = referVideosLive.asStateFlow()

    fun addAssets(assets: List<UploadAssetBean>) {
        val updated = uploadAssetsLive.value.toMutableList()
        for (asset in assets) {
            // A new video takes the place of the first video already in the list and keeps that
            // entry's id and name. Images are always appended.
            if (asset.type == "video") {
                // 保留旧video的name，新video覆盖旧video位置（不消耗video index）
                val existingIndex = updated.indexOfFirst { it.type == "video" }
                if (existingIndex >= 0) {
                    val oldVideo = updated[existingIndex]
                    updated[existingIndex] = asset.copy(id = oldVideo.id, name = oldVideo.name)
                    // Undoes the increment nextName made when the video was built. For example, a
                    // counter of 1 becomes 2 when @Video2 is built, the slot keeps @Video1, and
                    // the counter goes back to 1.
                    videoIndex--
                } else {
                    updated.add(asset)
                }
            } else {
                updated.add(asset)
            }
        }
        uploadAssetsLive.value = updated
    }

    fun reset() {
        imageIndex = 0
        videoIndex = 0
        uploadAssetsLive.value = emptyList()
    }

    fun newImageAsset(uri: Uri): UploadAssetBean =
        UploadAssetBean(uri = uri, type = "image", name = nextName("image"))

    fun imageAssetFromUrl(url: String): UploadAssetBean =
        UploadAssetBean(uri = Uri.parse(url), type = "image", name = nextName("image"), remoteUrl = url)

    fun videoAssetFromUrl(url: String): UploadAssetBean =
        UploadAssetBean(uri = Uri.parse(url), type = "video", name = nextName("video"), remoteUrl = url)

    fun newVideoAsset(uri: Uri): UploadAssetBean =
        UploadAssetBean(uri = uri, type = "video", name = nextName("video"))

    fun fetchTemplates(context: Context) {
        AppLogger.log("ImmersiveShortsVM", "开始fetchTemplates")
        // Runs on the IO dispatcher. Setting a MutableStateFlow value is allowed from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val api: DreamVidApi = Api.with(DreamVidApi::class.java)
                val lang = LocaleHelper.getLanguage()
                api.referVideoList(lang)
                    .successFun {
                        if (it != null) {
                            AppLogger.log("ImmersiveShortsVM", "data = $it")
                            val videos = it.list
                            // A null or empty list leaves the templates already loaded in place.
                            if (!videos.isNullOrEmpty()) {
                                referVideosLive.value = videos
                            }
                        }
                    }
                    .error { code, msg ->
                        AppLogger.log("ImmersiveShortsVM", "fetchTemplates error: code=$code, msg=$msg")
                    }
            } catch (e: Exception) {
                AppLogger.log("ImmersiveShortsVM", "fetchTemplates exception: ${e.message}")
            }
        }
    }

    /**
     * Any type other than "image" is counted and named as a video.
     */
    fun nextName(type: String): String {
        return if (type == "image") {
            imageIndex += 1
            "@Image$imageIndex"
        } else {
            videoIndex += 1
            "@Video$videoIndex"
        }
    }

    fun imageCount(): Int = uploadAssetsLive.value.count { it.type == "image" }

    /**
     * Counts the images actually in the list, not the counter, so removals free slots at once.
     */
    fun isImageLimitReached(): Boolean = imageCount() >= 9

    /**
     * 重新按顺序编号所有图片和视频的name
     * @return 需要更新的name映射：assetId -> newName（只包含变化了的）
     */
    private fun renameAssets(assets: MutableList<UploadAssetBean>): Map<String, String> {
        val nameMap = mutableMapOf<String, String>()
        var imgIdx = 0
        var vidIdx = 0
        // Numbering follows list position. With @Image1, @Image2 and @Image3, removing @Image2
        // renames the third to @Image2 and returns {thirdId -> "@Image2"}.
        for (i in assets.indices) {
            val asset = assets[i]
            val newName = if (asset.type == "image") {
                imgIdx++
                "@Image$imgIdx"
            } else {
                vidIdx++
                "@Video$vidIdx"
            }
            if (asset.name != newName) {
                nameMap[asset.id] = newName
                assets[i] = asset.copy(name = newName)
            }
        }
        // The next nextName call continues right after the highest number in use.
        imageIndex = imgIdx
        videoIndex = vidIdx
        uploadAssetsLive.value = assets
        return nameMap
    }

    /**
     * 移除指定asset并重新编号
     */
    fun removeAsset(assetId: String): Map<String, String> {
        // An unknown id leaves the list unchanged, but it is still renumbered and the counters are
        // still reset.
        val currentAssets = uploadAssetsLive.value.filter { it.id != assetId }
        val updated = currentAssets.toMutableList()
        return renameAssets(updated)
    }

    /**
     * 替换指定asset的URL/uri，保持原有编号名称（如@Image1、@Video1）不变
     */
    fun replaceAsset(oldAssetId: String, newAsset: UploadAssetBean) {
        val updated = uploadAssetsLive.value.toMutableList()
        val index = updated.indexOfFirst { it.id == oldAssetId }
        // If no asset has that id, nothing changes and no counter is rolled back.
        if (index >= 0) {
            val oldAsset = updated[index]
            // 使用新asset的内容（uri/url）但保持旧asset的id和name不变
            updated[index] = newAsset.copy(
                id = oldAsset.id,
                name = oldAsset.name,
            )
            uploadAssetsLive.value = updated
            // 回退新asset类型对应的计数器
            if (newAsset.type == "image") {
                imageIndex--
            } else {
                videoIndex--
            }
        }
    }

    companion object
}
