/*
 * Checks a prompt against a moderation service and returns true only for a label listed in
 * AppConfig.abTestKey. It translates the prompt with Translator, falling back to the original text
 * on any exception. It then passes the original prompt to the callback and sends the translated
 * text to DreamVidApi.checkSensitive2. A non-200 code, a blank label or a label outside abTestKey
 * returns false.
 */
package app.util5

import app.bean.AppLogger
import app.config.AppConfig
import app.core.Translator
import app.log.Logger
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.dv.api.DreamVidApi

object PromptUtils {
    /**
     * 检测新敏感词
     * @return false、无词+其他原因； true、有敏感词
     */
    suspend fun checkSensitive2(
        prompt: String,
        cb: (String) -> Unit
    ): Boolean {
        val result = try {
            // A null translation or an empty trans_result throws here, so the prompt is checked
            // untranslated.
            Translator.translate(prompt)!!.trans_result[0].dst
        } catch (e: Exception) {
            Logger.e("百度翻译失败 ${e.printStackTrace()}")
            prompt
        }
        // The callback gets the untranslated prompt before the network check starts.
        cb(prompt)


        val response = Api.with(DreamVidApi::class.java)
            .checkSensitive2(result)
        if (response.code == 200) {
            AppLogger.d("PromptUtils", "checkSensitiveNew textModerationBean = " + response.data)
            val label = response.data?.label ?: ""
            val abTestKey = AppConfig.abTestKey
            if (label.isNotEmpty() && label.isNotBlank()) {
                //新敏感词
                if (abTestKey.contains(label)) {
                    AppLogger.d("PromptUtils", "$label is new sensitive label.")
                    StatisticsUtil.onEvent(App.instance, "generate_fail_before")
                    return true
                }
            } else {
                AppLogger.d("PromptUtils", "无敏感词")
            }
        }
        return false
    }
}
