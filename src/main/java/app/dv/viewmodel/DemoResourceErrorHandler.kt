/*
 * Logs the code and message of a failed demo-resource request and changes no view model state.
 */
package app.dv.viewmodel

import app.bean.AppLogger

/**
 * 获取Demo资源错误处理
 * 类型：(Int, String?) -> Unit
 */
class DemoResourceErrorHandler : (Int, String?) -> Unit {
    
    override fun invoke(code: Int, message: String?) {
        AppLogger.d("CreateHugVideoViewModel", "getDemoResource: i = $code,s = $message")
    }
}
