package com.ellerix.main.dv.activity

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import request.RequestListener
import load.DataSource
import engine.GlideException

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
