/*
 * Builds a two-answer survey record from a received question list and submits it through the
 * activity's view model. The first answer takes the first option of question one. The second
 * answer takes the option of question two that matches the activity's tid, ignoring case. Both
 * answers go into a DataBean with the email, version, language and vipType.
 */
package com.ellerix.main.dv.activity

import android.util.Log
import com.ellerix.main.model.Answer
import com.ellerix.main.model.AnswerBean
import com.ellerix.main.model.DataBean
import com.ellerix.main.model.QuestionBean
import kotlin.jvm.functions.Function1

internal class ProcessedActivityQuestionListener(
    private val activity: ProcessedActivity,
) : Function1<List<QuestionBean>?, Unit> {
    override fun invoke(questionBeans: List<QuestionBean>?) {
        // A null or empty list is ignored. A non-empty list must hold at least two questions, and
        // the first must have an option, or the indexing throws.
        if (!questionBeans.isNullOrEmpty()) {
            val questionTitle = questionBeans[0].question
            val firstOption = questionBeans[0].options[0]
            val question2Title = questionBeans[1].question

            // From here on, data must be non-null or the !! assertions throw.
            Log.e("ProcessedActivity", "initBtnListener: ${activity.data!!.tid}")
            // Options of the second question that match the current template id
            val correctOptions: List<String> =
                questionBeans[1].options.filter { it.equals(activity.data!!.tid, ignoreCase = true) }
            // If no option matches, nothing is submitted.
            if (correctOptions.isEmpty()) return

            // This repeats the earlier filter and takes its first match; for example, options
            // ["a","B"] with tid "b" give "B".
            val correctOption = correctOptions.filter { option ->
                option.equals(activity.data!!.tid, ignoreCase = true)
            }[0]

            val answerBean1 = AnswerBean(
                1,
                questionTitle,
                Answer(arrayListOf(firstOption), "")
            )
            val answerBean2 = AnswerBean(
                1,
                question2Title,
                Answer(arrayListOf(correctOption), "")
            )

            // vipType must be non-null or the assertion throws.
            val dataBean = DataBean(
                "200463", activity.email, "",
                activity.getVersion(activity), "", "english", activity.vipType!!, 0,
                arrayListOf(answerBean1, answerBean2)
            )

            activity.mainVm.submit(dataBean) {

            }
        }
    }
}
