/*
 * Appends each fetched template page to the view model's running templates list and republishes a
 * copy of the whole list.
 */
package app.dv.viewmodel

import app.util2.CollectionUtils
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.dv.bean.Templates

class TemplateListHandler(private val viewModel: DvMainViewModel) : (Templates?) -> Unit {
    override fun invoke(templates: Templates?) {
        handleTemplates(templates)
    }

    private fun handleTemplates(templates: Templates?) {
        // A null response or list publishes nothing. An empty page republishes the list without
        // counting toward loadCount.
        if (templates == null) return
        val list: List<Template> = templates.list ?: return

        if (list.isNotEmpty()) {
            viewModel.loadCount.incrementAndGet()
            viewModel.templates.addAll(list)
        }
        viewModel.templateListLiveData.value = CollectionUtils.copyOf(viewModel.templates)
    }
}
