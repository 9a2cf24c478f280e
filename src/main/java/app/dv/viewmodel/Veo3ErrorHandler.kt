/*
 * Handles errors from each generateAll request sent after an upload. Its code-to-action table
 * matches QueryJobErrorHandler case for case, so the two stay alike only if they are edited
 * together.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.model.showTimeErrorTip

/**
 * generateVeo3 的错误回调：402 交给 showTimeErrorTip，其余错误码映射后上报
 */
internal class Veo3ErrorHandler(private val viewModel: CreatePixverseVideoViewModel) :
    (Int, String) -> Unit {
    override fun invoke(i: Int, s: String) {
        AppLogger.d("CreatePixverseVideoViewModel", "veo3 error: i = $i,s = $s")
        when (i) {
            402 -> {
                showTimeErrorTip(viewModel, i)
            }

            424 -> {
                viewModel.reportError(5)
            }

            432 -> {
                viewModel.reportError(11)
            }

            436 -> {
                viewModel.reportError(9)
            }

            437 -> {
                viewModel.reportError(12)
            }

            else -> {
                // Any code other than 402, 424, 432, 436 or 437 reports 4.
                viewModel.reportError(4)
            }
        }
    }
}
