/*
 * Handles the option dialog's submit. When the user has picked options, it hides the dialog, shows
 * the save layout, builds one answer per question and sends them through mainVm.submit. The first
 * answer takes option 1 of question 0, the second takes the first option of question 1 that
 * contains the tid, and the user's selection goes at position index. The question list must hold
 * at least two entries, and question 0 needs at least two options.
 */
package com.ellerix.main.dv.activity

import android.view.View
import com.ellerix.main.model.Answer
import com.ellerix.main.model.AnswerBean
import com.ellerix.main.model.DataBean
import com.ellerix.main.model.QuestionBean
import b3.OptionDialog
import com.ellerix.main.R

/**
 * 问卷选项提交：组装答案并提交
 */
internal class ProcessedActivityInitBtnListener9_1_2(
    private val activity: ProcessedActivity,
    private val items: List<QuestionBean>,
    private val question: String,
    private val index: Int,
) : OptionDialog.AdDialogListener {
    override fun clickSubmit() {
        // A null or empty selection only triggers the select-option toast, and nothing is
        // submitted.
        activity.mDialogOption?.selection?.selectedOptions.let { selectedOptions ->
            if (!selectedOptions.isNullOrEmpty()) {
                activity.toast(activity.getString(R.string.tip_submitting))
                // The layout is switched before the answers are built, so it changes even when
                // submission stops early below.
                activity.runOnUiThread {
                    activity.mDialogOption?.dismiss()

                    activity.mBinding.llFun.visibility = View.GONE
                    activity.mBinding.clSave.visibility = View.VISIBLE
                    activity.mBinding.ivEdit.visibility = View.GONE
                }
                // Indexing throws if items has fewer than two entries or question 0 has fewer than
                // two options.
                val option0 = items[0].options[1]
                val question1 = items[1].question
                val optionsWithTid = items[1].options
                val options2 = ArrayList<String>()
                optionsWithTid.forEach {
                    if (it.contains(activity.data!!.tid, ignoreCase = true)) {
                        options2.add(it)
                    }
                }
                // If no option of question 1 contains the tid, nothing is submitted.
                if (options2.isEmpty()) {
                    return
                }

                val selectedTid2 = ArrayList<String>()
                options2.forEach {
                    if (it.contains(activity.data!!.tid, ignoreCase = true)) {
                        selectedTid2.add(it)
                    }
                }
                // option1 is the first option of question 1 whose text contains the tid, ignoring
                // case.
                val option1 = selectedTid2[0]
                val answer0 = AnswerBean(
                    quesType = 1,
                    question = items[0].question,
                    answer = Answer(
                        options = ArrayList<String>(listOf(option0)),
                        ""
                    )
                )
                val answer1 = AnswerBean(
                    quesType = 1,
                    question = question1,
                    answer = Answer(
                        options = ArrayList<String>(listOf(option1)),
                        ""
                    )
                )
                val answer2 = AnswerBean(
                    quesType = 1,
                    question = question,
                    answer = Answer(
                        options = selectedOptions,
                        ""
                    )
                )
                // With four items and index 3, the list ends as answer0, answer1, an empty answer,
                // answer2. When index is below 2, the selection is never added.
                val answers = ArrayList<AnswerBean>(listOf(answer0, answer1))
                // Positions 2 through items.size - 1 are added in order. Only the position equal to
                // index carries the user's selection; every other position gets an empty answer.
                for (i in 2 until items.size) {
                    if (i == index) {
                        answers.add(answer2)
                    } else {
                        answers.add(AnswerBean(1, "", Answer()))
                    }
                }
                val email = activity.email
                // Every field except email, adVersion and vipType is a fixed value, and vipType
                // must be non-null or the !! throws.
                val data = DataBean(
                    linkData = "200463",
                    email = email,
                    customerCode = "",
                    adVersion = activity.getVersion(activity),
                    customerClueId = "",
                    language = "english",
                    vipType = activity.vipType!!,
                    skipType = 0,
                    answers
                )
                // The result callback is empty, so nothing here reacts to the submission's
                // outcome.
                activity.mainVm.submit(data) {}

            } else {
                activity.toast(activity.getString(R.string.tip_select_option))
            }
        }
    }
}
