/*
 * Error callback for the category list request; it only logs the code and message.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class CategoryListErrorHandler(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, s: String) {
        AppLogger.d(viewModel.TAG, "getTemplateCategoryListError: i = $code,s = $s")
    }
}
