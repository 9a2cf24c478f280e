/*
 * Base for adapters that record a template choice: it saves the name in PrefsStore and sends a
 * template_select_template event; any exception is printed and not rethrown.
 */
package com.ellerix.main.dv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.App
import app.support.PrefsStore
import app.util3.TemplateEvents
import app.util5.StatisticsUtil
import java.util.LinkedHashMap

abstract class TemplateRecordAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    fun recordSelectedParam(templateName: String?) {
        try {
            val params: MutableMap<String, String> = LinkedHashMap()
            // function and template_name are added only when present, while user_type is always
            // sent.
            if (PrefsStore.getFunctionValue().isNotEmpty()) {
                params.put("function", PrefsStore.getFunctionValue())
            }
            if (templateName != null) {
                PrefsStore.saveTemplateName(templateName)
                params.put("template_name", templateName)
            }
            params["user_type"] = TemplateEvents.userType()
            StatisticsUtil.trackEvent(App.instance, "template_select_template", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
