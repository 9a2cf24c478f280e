/*
 * Handles errors from the feature-material request by logging the code and message, leaving all
 * state unchanged.
 */
package app.dv.viewmodel

import app.bean.AppLogger

/**
 * getFeatureResources 的错误回调，只记录日志
 */
internal object FeatureResourcesErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        AppLogger.d("CreatePixverseVideoViewModel", "i = $code,s = $message")
    }
}
