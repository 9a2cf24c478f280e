/*
 * Holds one banner. Equality and hashing use only url and thumbnail, because the other fields are
 * declared in the body. toFeatureBean copies the listed fields into a new FeatureFunctionBean.
 */
package com.ellerix.main.dv.bean

import com.ellerix.main.model.UserManager

data class BannerData(
    val url: String,
    val thumbnail: String,
) {
    var id: Int = 0
    var type: Int = 0
    var category_id: Int = 0
    var name: String = ""
    var name_en: String = ""
    var image: String = ""
    var is_new: Int = 0
    var status: Int = 0
    private var isMuted: Boolean = false
    /**
     * Each read reloads isMuted from UserManager, and each write also calls UserManager.setMuted,
     * so the private field only mirrors the last access.
     */
    var muted: Boolean
        get() {
            isMuted = UserManager.isMuted()
            return isMuted
        }
        set(value) {
            isMuted = value
            UserManager.setMuted(value)
        }


    var outside_link: String = ""
    var subject: String = ""
    var video = ""

    fun toFeatureBean():FeatureFunctionBean {
        return FeatureFunctionBean().also {
            it.id = id
            it.category_id = category_id
            it.thumbnail = thumbnail
            it.name = name
            it.name_en = name_en
            it.image = image
            it.type = type
            it.is_new = is_new
            it.status = status
            // The result starts with an empty banner list, and its video is taken from url rather
            // than from the video field.
            it.banner = arrayListOf()
            it.video  = this.url
        }
    }

}
