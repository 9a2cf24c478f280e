/*
 * Logs a failed generate request and passes its code to handleGenerateError so the view model can
 * react to it.
 */
package app.dv.viewmodel

import app.bean.AppLogger

/**
 * 生成错误日志处理
 * 类型：(Int, String?) -> Unit
 */
class GenerateLogCallback(private val viewModel: CreateHugVideoViewModel) : (Int, String?) -> Unit {
    
    override fun invoke(code: Int, message: String?) {
        AppLogger.d("CreateHugVideoViewModel", "generate: i = $code,s = $message")
        viewModel.handleGenerateError(code)
    }
}
