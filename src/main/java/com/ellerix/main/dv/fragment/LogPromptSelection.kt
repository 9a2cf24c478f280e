/*
 * Logs two AI_Photo statistics events recording whether the prompt text exactly matches a saved
 * entry in the fragment's list.
 */
package com.ellerix.main.dv.fragment

import app.util5.StatisticsUtil

// Reports whether the entered prompt is one of the saved prompts.
internal fun PhotoAIFragment.logPromptSelection(prompt: String) {
    // The loop stops at the first match, and an empty list counts as no match.
    var flag = false
    for (bean in list) {
        if (bean.prompt == prompt) {
            flag = true
            break
        }
    }
    // The two keys always receive opposite values, one "1" and one "0".
    if (flag) {
        StatisticsUtil.logEvent(requireContext(), "AI_Photo", mapOf("AI_photo_common_prompt" to "1"))
        StatisticsUtil.logEvent(requireContext(), "AI_Photo", mapOf("AI_photo_describe" to "0"))
    } else {
        StatisticsUtil.logEvent(requireContext(), "AI_Photo", mapOf("AI_photo_describe" to "1"))
        StatisticsUtil.logEvent(requireContext(), "AI_Photo", mapOf("AI_photo_common_prompt" to "0"))
    }
}
