/*
 * Translates the prompt text, then starts generation through the view model's genereateByPixverse
 * with the given style and type.
 */
package app.dv.viewmodel

import app.core.Translator
import app.log.Logger

class GenerateAfterTranslateCoroutine(
    private val text: String,
    private val viewModel: CreateViewModel,
    private val style: String,
    private val type: Int
) {
    suspend operator fun invoke() {
        // Falls back to the untranslated text when the translation fails
        val translate = try {
            // A null result or an empty trans_result throws here and is caught, so generation
            // still runs with the original text.
            Translator.translate(text)!!.trans_result[0].dst
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("百度翻译失败 $Unit")
            text
        }
        viewModel.genereateByPixverse(translate, style, null, type)

    }
}
