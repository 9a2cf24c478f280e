/*
 * Logs the code and message of a failed feature-material request without touching view model
 * state.
 */
package app.dv.viewmodel

import app.bean.AppLogger

/**
 * 获取特征资源错误处理
 * 类型：(Int, String?) -> Unit
 */
class FeatureResourceErrorHandler : (Int, String?) -> Unit {
    
    override fun invoke(code: Int, message: String?) {
        AppLogger.d("CreateHugVideoViewModel", "i = $code,s = $message")
    }
}
