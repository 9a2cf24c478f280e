/*
 * A five-star rating dialog that enlarges the tapped star to 55dp with its selected drawable,
 * shrinks the other four to 40dp with their unselected drawables, and keeps the tapped 0-based
 * index in grade. show() resets the selection to the fifth star before the dialog appears. Submit
 * closes with a thanks toast for ratings under four stars. At four or five stars it starts the
 * Play In-App Review flow, and if that request fails it opens the app market instead. Back presses
 * and outside taps are ignored, so the close icon or submit is the way out.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.ellerix.main.databinding.DialogGradeBinding
import app.bean.AppLogger
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.util5.AppMarketHelper

class GradeDialog(val activity: Activity) : BaseBindingDialog<DialogGradeBinding>(activity) {

    /**
     * The views, selectedImgs and unSelectedImgs arrays are matched by index 0..4, and views reads
     * vb only on first use.
     */
    private val views by lazy {
        arrayOf(vb.ivGrade1, vb.ivGrade2, vb.ivGrade3, vb.ivGrade4, vb.ivGrade5)
    }

    private val selectedImgs by lazy {
        arrayOf(
            R.drawable.star_selected1,
            R.drawable.star_selected2,
            R.drawable.star_selected3,
            R.drawable.star_selected4,
            R.drawable.star_selected5
        )
    }
    private val unSelectedImgs by lazy {
        arrayOf(
            R.drawable.star_unselected1,
            R.drawable.star_unselected2,
            R.drawable.star_unselected3,
            R.drawable.star_unselected4,
            R.drawable.star_unselected5
        )
    }

    /**
     * 0-based index of the highlighted star, so 4 means five stars.
     */
    var grade = 4

    /**
     * Uses the system display metrics and truncates, so 55dp at density 2.75 gives 151.25 and
     * returns 151.
     */
    fun dp2px(dp: Float): Int {
        val applyDimension =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics
            )
        AppLogger.d(TAG, "dp2px: $applyDimension")
        return applyDimension.toInt()
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        views.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                imageView.setImageResource(selectedImgs[index])
                (imageView.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = dp2px(55f)
                    it.height = dp2px(55f)
                    imageView.layoutParams = it
                }
                // Every index except the tapped one is reset, so only one star is ever large.
                unSelectedImgs.indices.forEach {
                    if (it != index) {
                        views[it].setImageResource(unSelectedImgs[it])
                        (views[it].layoutParams as ConstraintLayout.LayoutParams).let { p ->
                            p.width = dp2px(40f)
                            p.height = dp2px(40f)
                            views[it].layoutParams = p
                        }
                    }
                }
                // Tapping ivGrade3 stores 2, which counts as a three-star rating at submit.
                grade = index
            }
        }
        vb.ivClose.setOnClickListener {
            dismiss()
        }
        vb.tvSubmit.setOnClickListener {
            if (grade == -1) {
                return@setOnClickListener
            }
            // grade is 0-based; lower ratings only thank the user, higher ones ask for a store review
            if (grade + 1 < 4) {
                // With grade 2, 2 + 1 = 3 is below 4, so only thanks is shown; with grade 3, 3 + 1
                // = 4 goes on to the review flow.
                Toast.makeText(context, context.getString(R.string.gradeThanks), Toast.LENGTH_SHORT)
                    .show()
                dismiss()
                return@setOnClickListener
            }
            val manager = ReviewManagerFactory.create(context)
            // The review request is asynchronous, and its outcome arrives in the completion
            // listener.
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener {
                if (it.isSuccessful) {
                    val reviewInfo = it.result
                    // Launching the review flow needs an Activity, which is why the constructor
                    // keeps one.
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener {
                        // The flow does not report whether a review was actually left, so thanks
                        // is shown on any completion.
                        if (it.isComplete) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.gradeThanks),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            dismiss()
                        }
                    }
                } else {
                    // The error code is null when the failure is not a ReviewException.
                    val reviewErrorCode = (it.exception as? ReviewException)?.errorCode
                    it.exception?.printStackTrace()
                    AppLogger.d(TAG, "initView: reviewErrorCode = $reviewErrorCode")
                    // When the in-app review cannot start, the store page is opened as a fallback.
                    AppMarketHelper.openAppMarket(context)
                    Toast.makeText(
                        context,
                        context.getString(R.string.gradeThanks),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    dismiss()
                }
            }
        }
    }

    /**
     * Every showing starts from five stars, whatever was tapped before the dialog was last closed.
     */
    override fun show() {
        grade = 4
        vb.ivGrade5.setImageResource(selectedImgs[4])
        vb.ivGrade5.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).run {
                width = dp2px(55f)
                height = dp2px(55f)
                it.layoutParams = this
            }
        }
        unSelectedImgs.indices.forEach {
            if (it != 4) {
                views[it].setImageResource(unSelectedImgs[it])
                (views[it].layoutParams as ConstraintLayout.LayoutParams).let { p ->
                    p.width = dp2px(40f)
                    p.height = dp2px(40f)
                    views[it].layoutParams = p
                }
            }
        }
        // The base show runs only after the star images and sizes have been reset.
        super.show()
    }

    companion object {
        private const val TAG = "GradeDialog"
    }

    override fun getViewBinding(): DialogGradeBinding {
        return DialogGradeBinding.inflate(layoutInflater)
    }
}
