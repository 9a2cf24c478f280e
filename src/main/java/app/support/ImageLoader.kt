package app.support

import android.widget.ImageView
import com.bumptech.glide.Glide
import e.u6e5u6dfu6e8_2
import e.u6e5u6e1u6df_2
import e.u6e5u6e1u6e7_2
import m.u6e5u6dfu6e5_2

object ImageLoader {

    // 加载带圆角的图片
    fun loadImage(imageView: ImageView, url: String, errorIv: Int) {
        // This loader passes a fixed 10, while the other loaders take the value from round.
        val requestOptions = u6e5u6dfu6e5_2.`ۥۥۣ`(u6e5u6e1u6e7_2(10)) // 设置圆角
        // 失败图和占位图都用 errorIv
        requestOptions.`ۥ۠`(errorIv)
        requestOptions.`ۥۣۧ`(errorIv)
        // Glide.with(imageView) scopes the request to the view's lifecycle, and into() replaces
        // any earlier load on the same view.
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
        val requestOptions = u6e5u6dfu6e5_2()
            .`ۥۥۡ`(u6e5u6dfu6e8_2(), u6e5u6e1u6e7_2(round)) // 设置裁剪和圆角

        // A null imageView throws here, before any request is started.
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
        val requestOptions = u6e5u6dfu6e5_2()
            .`ۥۥۡ`(u6e5u6e1u6df_2(), u6e5u6e1u6e7_2(round)) // 设置裁剪和圆角
        Glide.with(imageView!!)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    // 加载本地图片（带圆角）
    fun loadDrawableRounded(imageView: ImageView?, drawableId: Int, round: Int) {
        val requestOptions = u6e5u6dfu6e5_2()
            .`ۥۥۡ`(u6e5u6dfu6e8_2(), u6e5u6e1u6e7_2(round))

        Glide.with(imageView!!)
            .load(drawableId)
            .apply(requestOptions)
            .into(imageView)
    }
}
