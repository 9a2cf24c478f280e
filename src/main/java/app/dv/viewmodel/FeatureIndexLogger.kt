/*
 * Callback taking an Int code and a String message, logging both under the view model's tag.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class FeatureIndexLogger(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String){
        AppLogger.log(viewModel.TAG,"getFeatures: i = $code,s = $message")
    }
}
