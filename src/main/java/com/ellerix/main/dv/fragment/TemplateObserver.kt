/*
 * Saves the first template of each non-null list into PageUtil.oldTemplate and logs it. An empty
 * list stores null, and a null list changes nothing.
 */
package com.ellerix.main.dv.fragment

import app.bean.AppLogger
import app.util3.PageUtil
import com.ellerix.main.dv.bean.Template

internal object TemplateObserver : (List<Template>?) -> Unit {
    override fun invoke(templates: List<Template>?) {
        if (templates != null) {
            PageUtil.oldTemplate = templates.getOrNull(0)
            AppLogger.logI("CreateFragment", "PageUtil.oldTemplate = ${PageUtil.oldTemplate}")
        }
    }
}
