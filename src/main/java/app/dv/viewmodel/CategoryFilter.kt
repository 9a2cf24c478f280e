/*
 * Filters a category list by version: each category keeps only the templates for which
 * PackageVersionChecker.isVersionConfigured returns false against the given version. Categories
 * left with no templates are dropped, and the survivors are posted to categoryListLiveData.
 */
package app.dv.viewmodel

import app.util3.PackageVersionChecker
import com.ellerix.main.dv.bean.CategoryList
import com.ellerix.main.dv.bean.Template

class CategoryFilter(
    private val viewModel: DvMainViewModel,
    private val version: String
) : (CategoryList?) -> Unit {
    override fun invoke(list: CategoryList?) {
        filterCategories(list)
    }

    private fun filterCategories(list: CategoryList?) {
        val localCategoryList: MutableList<CategoryList.Category> = ArrayList()
        // The input categories are changed in place. A null argument or a null inner list posts an
        // empty list.
        list?.list?.forEach { item ->
            val templates: MutableList<Template> = ArrayList()
            for (item2 in item.templates) {
                if (!PackageVersionChecker.isVersionConfigured(item2.android_current_version, version)) {
                    templates.add(item2)
                }
            }

            item.templates.clear()
            item.templates.addAll(templates)
            if (templates.isNotEmpty()) {
                localCategoryList.add(item)
            }
            item.templates.clear()
            item.templates.addAll(templates)
        }
        viewModel.categoryListLiveData.postValue(localCategoryList)
    }
}
