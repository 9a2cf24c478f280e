/*
 * Shows a tip naming the coin reward from AppConfig, with the reward figure enlarged by SpanUtil,
 * in a full-width dialog that only its own controls can close. The button background runs cb and
 * then dismisses, while the close icon dismisses without running cb. After show, a gradient shader
 * is laid over the tip text once its width is known.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.WindowManager
import com.ellerix.main.databinding.DialogSendCoinNewBinding
import com.ellerix.main.R
import app.config.AppConfig
import app.util5.SpanUtil
import app.ui.BaseBindingDialog

class SendCoinNewDialog(
    context: Context,
    val cb: () -> Unit
) : BaseBindingDialog<DialogSendCoinNewBinding>(context) {

    override fun getViewBinding(): DialogSendCoinNewBinding {
        return DialogSendCoinNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The same coin reward string is formatted into the text and passed to SpanUtil.enlarge
        // with 1.5f, so both must render it identically.
        val highlights = arrayOf(AppConfig.getCoinReward().toString())
        val text = context.getString(
            R.string.coinTipFormat,
            AppConfig.getCoinReward().toString()
        )
        vb.tvUserTip.text = SpanUtil.enlarge(text, 1.5f, *highlights)

        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelOffset(R.dimen.dialogHeightRes)
        }

        vb.ivClose.setOnClickListener { dismiss() }
        vb.ivBtnBg.setOnClickListener {
            cb.invoke()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Posting waits until the view is laid out, because read straight after show the width
        // could still be 0 and the gradient would have no span.
        vb.tvUserTip.post {
            val width = vb.tvUserTip.width.toFloat()
            // The gradient runs from the top-left corner to (width, textSize), e.g. a 600 px wide
            // view with 48 px text spans (0,0) to (600,48), and CLAMP repeats the end colors
            // beyond that.
            val shader = LinearGradient(
                0f, 0f, width, vb.tvUserTip.textSize,
                intArrayOf(
                    context.resources.getColor(R.color.gradientStart),
                    context.resources.getColor(R.color.gradientEnd)
                ),
                null,
                Shader.TileMode.CLAMP
            )
            vb.tvUserTip.paint.shader = shader
        }
    }
}
