package app.dv.viewmodel

import app.bean.AppLogger

/**
 * A callback that only logs the index and string it is given.
 */
class FeatureIndexLogger(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(i: Int, s: String){
        AppLogger.log(viewModel.TAG,"getFeatures: i = $i,s = $s")
    }
}
