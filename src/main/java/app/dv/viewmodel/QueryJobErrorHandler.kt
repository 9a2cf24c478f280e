/*
 * Handles errors from job polling by logging the code and turning it into a view-model action.
 * Code 402 goes to showTimeErrorTip, and each other listed code reports its own fixed value.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.model.showTimeErrorTip

/**
 * [CreatePixverseVideoViewModel.queryJobById]
 */
internal class QueryJobErrorHandler(private val viewModel: CreatePixverseVideoViewModel) :
    (Int, String) -> Unit {
    override fun invoke(i: Int, s: String) {
        AppLogger.d("CreatePixverseVideoViewModel", "queryJobById: i = $i,s =$s")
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
                // Every unlisted code reports 4, so for example a 500 reports 4.
                viewModel.reportError(4)
            }
        }
    }
}
