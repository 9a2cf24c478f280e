/*
 * Shows a non-cancelable banner dialog of new features that pops in with an animation. The caller
 * passes the features to showFeatures, which stores them and then shows the dialog. The page
 * callback keeps the title and the try-now button tied to the current banner page. A dismiss
 * callback passed to showFeatures runs when the dialog closes, whether that comes from the close
 * button, the back key or try-now.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.bean.AppLogger
import app.util5.StatisticsUtil
import com.ellerix.main.databinding.DialogNewFeatureBinding
import com.ellerix.main.dv.adapter.ImageBannerAdapter
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.R

/**
 * cb receives the feature whose page was showing when try-now was tapped, along with the banner
 * view.
 */
class NewFeatureDialog(
    context: Activity,
    val cb: (
        FeatureFunctionBean,
        view: View
    ) -> Unit
) : BaseBindingDialog<DialogNewFeatureBinding>(context) {

    /**
     * Set only in showFeatures. initView reads it, so initView must not run before showFeatures,
     * or the lateinit access throws.
     */
    private lateinit var beanList: List<FeatureFunctionBean>

    /**
     * Keeps the Activity type so the banner can be handed the Activity as a LifecycleOwner.
     */
    private val hostActivity: Activity = context

    override fun getViewBinding(): DialogNewFeatureBinding {
        return DialogNewFeatureBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatisticsUtil.logEvent(
            context,
            "Function_Notification",
            mapOf("Function_Notification" to "Notification_pop")
        )
        // Taps outside do nothing; the back key is handled in onKeyDown instead.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        applyWindowSetting(
            context.resources.getDimensionPixelOffset(R.dimen.featureDialogWidth),
            context.resources.getDimensionPixelOffset(R.dimen.featureDialogTopMargin) + context.resources.getDimensionPixelOffset(
                R.dimen.featureDialogBottomMargin
            )
        )
        val adapter = ImageBannerAdapter(context, beanList)
        vb.banner.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AppLogger.log("NewFeatureDialog", "position = $position")
                // The banner position is shifted down by one and clamped. With 3 features,
                // position 0 gives -1 and becomes 0, and position 4 gives 3 and becomes 2. An
                // empty list makes the range 0..-1, so coerceIn throws.
                val pos = (position - 1).coerceIn(0, beanList.size - 1)
                vb.tvName.setText(beanList[pos].name)

                // The listener is replaced on every page change, so try-now always acts on the
                // last selected feature.
                vb.tvTryNow.setOnClickListener {
                    StatisticsUtil.logEvent(
                        context,
                        "Function_Notification",
                        mapOf("Function_Notification" to "Notification_clicks")
                    )
                    cb(beanList[pos], vb.banner)
                    dismiss()
                }
            }
        })
        // Pages rotate every 4120 ms. If the Activity is not a LifecycleOwner, null is passed in
        // and no lifecycle observer is bound.
        vb.banner.setAdapter(adapter)
            .setLoopTime(4120L)
            .addBannerLifecycleObserver(hostActivity as? LifecycleOwner)
            .setIndicator(vb.indicator, false)
        // For a single feature, the name is set here directly instead of relying on
        // onPageSelected.
        if (beanList.size == 1) {
            vb.tvName.setText(beanList[0].name)
        }

        vb.ivClose.setOnClickListener { dismiss() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back still closes the dialog despite setCancelable(false), and going through dismiss()
        // means the dismiss callback runs.
        if (/* 返回键关闭 */keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showFeatures(
        list: List<FeatureFunctionBean>,
        cb: (() -> Unit)?
    ) {
        beanList = list
        AppLogger.log("NewFeatureDialog", "beanList = " + list)
        showWithAnimation(cb)
    }

    private fun showWithAnimation(cb: (() -> Unit)?) {
        // The dialog is shown first so that its window and decor view exist before their
        // properties are animated.
        show()
        window?.decorView?.apply {

            // A hardware layer is used only while the animation runs and is cleared again on
            // dismiss.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // 初始状态
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f
            translationY = 500f

            // The alpha fades in over 300 ms while scale and position take 600 ms. This ends at
            // full size, fully opaque and zero offset, with a small overshoot on the way.
            val animatorSet = AnimatorSet()

            // 淡入 + 轻微上浮 + 放大动画
            val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f).apply {
                duration = 300
            }

            val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 1f).apply {
                duration = 600
                interpolator = OvershootInterpolator(1.5f) // 回弹效果
            }

            val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f).apply {
                duration = 600
                interpolator = OvershootInterpolator(1.5f) // 回弹效果
            }

            val translateAnim = ObjectAnimator.ofFloat(this, "translationY", 0f).apply {
                duration = 600
                interpolator = OvershootInterpolator(1f) // 回弹效果
            }

            animatorSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim, translateAnim)

            // 关闭时取消动画并恢复图层类型
            setOnDismissListener {
                animatorSet.cancel()
                setLayerType(View.LAYER_TYPE_NONE, null)
                cb?.invoke()
            }

            animatorSet.start()
        }
    }

    companion object
}
