/*
 * Wraps Glide loads into an ImageView, each call tied to the view through Glide.with. The calls
 * differ in the source (URL, path, resource id or bitmap) and the options: crop mode, rounded
 * corners, placeholder and error image.
 */
package app.support

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageLoader {

    // 加载带圆角的图片
    fun loadImage(imageView: ImageView, url: String, errorIv: Int) {
        // The corner radius is fixed at 10 pixels here, unlike the round parameter of the other
        // rounded loaders.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10)) // 设置圆角
        // 失败图和占位图都用 errorIv
        requestOptions.error(errorIv)
        requestOptions.placeholder(errorIv)
        Glide.with(imageView)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }
    fun loadDrawable(imageView: ImageView, drawable: Int) {
        Glide.with(imageView)
            .load(drawable)
            .into(imageView)
    }
    // 公共封装方法：支持圆角（可调），保持比例 centerCrop
    fun loadRoundedCenterCrop(
        imageView: ImageView?,
        url: String,
        round: Int
    ) {
        // Transforms run in the given order, so the image is cropped to fill the view first and
        // the corners are rounded on the cropped result.
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(round)) // 设置裁剪和圆角

        // The !! throws NullPointerException on a null view even though the parameter accepts
        // null.
        Glide.with(imageView!!)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    // 公共封装方法：支持圆角（可调），保持比例 fitCenter
    fun loadRoundedFitCenter(
        imageView: ImageView?,
        url: String,
        round: Int
    ) {
        // FitCenter scales the whole image to fit inside the view without cropping, then the
        // corners are rounded.
        val requestOptions = RequestOptions()
            .transform(FitCenter(), RoundedCorners(round)) // 设置裁剪和圆角
        Glide.with(imageView!!)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    // 加载本地图片（带圆角）
    fun loadDrawableRounded(imageView: ImageView?, drawableId: Int, round: Int) {
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(round))

        Glide.with(imageView!!)
            .load(drawableId)
            .apply(requestOptions)
            .into(imageView)
    }

    // The plain loads the photo tools call: a file or a bitmap as it is.

    fun load(imageView: ImageView, path: String) {
        Glide.with(imageView).load(path).into(imageView)
    }

    fun show(imageView: ImageView, bitmap: Bitmap) {
        Glide.with(imageView).load(bitmap).into(imageView)
    }

    fun display(imageView: ImageView, bitmap: Bitmap) = show(imageView, bitmap)
}
