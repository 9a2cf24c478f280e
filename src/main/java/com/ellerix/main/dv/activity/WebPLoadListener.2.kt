package com.ellerix.main.dv.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class WebPLoadListener : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // 图片加载错误
        e?.printStackTrace()
        // Returning false leaves the target's normal failure handling to Glide.
        return false
    }

    /**
     * False lets Glide deliver the drawable to the target.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // 图片加载成功
        return false
    }

}
