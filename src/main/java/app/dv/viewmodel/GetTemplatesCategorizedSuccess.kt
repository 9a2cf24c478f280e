/*
 * Turns a categorized-template response into the category list the view model publishes, filtering
 * each category's templates against the app version and dropping categories that end up empty.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.Template
import app.util3.PackageVersionChecker

class GetTemplatesCategorizedSuccess(private val viewModel: CreateViewModel, private val appVersion: String) : (CategoryList?) -> Unit {

    override fun invoke(categoryList: CategoryList?) {
        val categories = filterAndPostCategories(categoryList)
        viewModel.categories.postValue(categories)
    }

    /**
     * Edits each incoming category in place, so the returned categories share objects with
     * categoryList; a null categoryList or list returns an empty list.
     */
    private fun filterAndPostCategories(categoryList: CategoryList?): MutableList<CategoryList.Category> {
        val categories = arrayListOf<CategoryList.Category>()
        categoryList?.list?.forEach { category ->
            val templates = arrayListOf<Template>()
            category.templates.forEach {
                // A template is kept only when isVersionConfigured returns false for its
                // android_current_version and appVersion.
                if (!PackageVersionChecker.isVersionConfigured(it.android_current_version, appVersion)) {
                    templates.add(it)
                }
            }
            category.templates.clear()
            category.templates.addAll(templates)
            // For example, a category with three templates, two of which the check flags, keeps
            // one template and is added; if all three are flagged, it is skipped.
            if (templates.isNotEmpty()) {
                categories.add(category)
            }
            category.templates.clear()
            category.templates.addAll(templates)
        }
        return categories
    }

}
