/*
 * Binds each function bean in a banner to an image page. onCreateHolder inflates the banner item
 * layout, and the holder looks up its views. onBindView starts a Glide load of the full image,
 * with the thumbnail shown first. Once the image is ready on API 28 or later, an animated drawable
 * is looped and started. onViewRecycled clears the request so a recycled page does not receive an
 * old image.
 */
package com.ellerix.main.dv.adapter

import android.content.Context
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.request.RequestListener
import com.ellerix.main.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException

class ImageBannerAdapter(
    val context: Context,
    dataList :List<FeatureFunctionBean>
) : BannerAdapter<FeatureFunctionBean, ImageBannerAdapter.ViewHolder>(dataList) {

    companion object {
        private const val TAG = "ImageBannerAdapter"
    }


    override fun onBindView(holder: ViewHolder, data: FeatureFunctionBean, position: Int, size: Int) {
        // The request follows the adapter's context rather than the page view, so it is not
        // cancelled when only the page goes away; onViewRecycled clears it.
        Glide.with(context)
            .load(data.image)
            .thumbnail(Glide.with(holder.imageView).load(data.thumbnail))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's normal handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (resource is AnimatedImageDrawable) {
                            // Animated pages loop forever instead of stopping after their encoded
                            // repeat count.
                            resource.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE)
                            resource.start()
                        }
                    }

                    // Returning false lets Glide still set the drawable into the ImageView; the
                    // listener only adjusts playback.
                    return false
                }

            })
            .into(holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false))
    }
    /**
     * 关键：在视图被回收时清理Glide请求
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // 取消ImageView的所有Glide请求
        Glide.with(context).clear(holder.imageView)
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids must exist in the item layout, because these fields are non-null and a missing
         * view fails when the holder is created.
         */
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val progressBar : LottieAnimationView= view.findViewById(R.id.progressBar)

    }
}
