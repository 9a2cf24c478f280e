/*
 * Posts a loaded template list to the view model; a null bean or list posts nothing and keeps the
 * previous value.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.Templates

class TemplatesHandler(private val viewModel: DvMainViewModel) : (Templates?) -> Unit {
    override fun invoke(templates: Templates?) {
        onTemplatesLoaded(templates)
    }

    fun onTemplatesLoaded(templates: Templates?) {
        templates?.list?.let { viewModel.getTemplates().postValue(it) }
    }
}
