/*
 * Acts as a callback for a nullable question list. It takes the first question whose text contains
 * the current feature's tid, ignoring case, and opens an OptionDialog for it. The dialog is wired
 * to a ProcessedActivityInitBtnListener9_1_2 that receives the full list, that question's text and
 * its position. If no list arrives or no question matches, it dismisses any open dialog and
 * switches the screen to the save layout.
 */
package com.ellerix.main.dv.activity

import android.util.Log
import android.view.View
import com.ellerix.main.model.QuestionBean
import b3.OptionDialog
import com.ellerix.main.R
import app.bean.AppLogger

/**
 * 根据当前功能的 tid 找到对应问题并弹出选项对话框
 */
internal class ProcessedActivityInitBtnListener9_1(
    private val activity: ProcessedActivity,
) : (List<QuestionBean>?) -> Unit {
    override fun invoke(items: List<QuestionBean>?) {
        AppLogger.d("ProcessedActivity", "initBtnListener: items = $items")
        if (!items.isNullOrEmpty()) {
            // data must be non-null here, because the !! throws otherwise.
            val tid = activity.data!!.tid
            Log.e("对应功能的tid", "initBtnListener: ${tid}")
            val questionBeans = items.filter {
                it.question.contains(tid, ignoreCase = true)
            }
            AppLogger.d("ProcessedActivity", "initBtnListener: questionBeans = $questionBeans")

            // With no matching question, the screen still moves to the save layout, just as it
            // does for an empty list.
            if (questionBeans.isEmpty()) {
                activity.toast(activity.getString(R.string.tip_submitting))
                // runOnUiThread runs the view changes directly on the main thread, or posts them
                // there when called from another thread.
                activity.runOnUiThread {
                    activity.mDialogOption?.dismiss()
                    activity.mBinding.llFun.visibility = View.GONE
                    activity.mBinding.clSave.visibility = View.VISIBLE
                    activity.mBinding.ivEdit.visibility = View.GONE
                }
                return
            }
            // Only the first match is used, even if several questions contain the tid.
            val questionBean = questionBeans[0]
            val options = questionBean.options
            // indexOf compares with equals, so if equal questions repeat it returns the first
            // position. 9_1_2 places the selected answer at that position.
            val index = items.indexOf(questionBean)
            val question = questionBean.question
            activity.mDialogOption = OptionDialog(
                activity,
                ProcessedActivityInitBtnListener9_1_2(activity, items, question,index)
            )
            activity.mDialogOption!!.setOptions(options)
            activity.mDialogOption!!.show()

        } else {
            // A null or empty list skips the dialog entirely and shows the save layout.
            activity.runOnUiThread {
                activity.mDialogOption?.dismiss()
                activity.mBinding.llFun.visibility = View.GONE
                activity.mBinding.clSave.visibility = View.VISIBLE
                activity.mBinding.ivEdit.visibility = View.GONE
            }
        }
    }
}
