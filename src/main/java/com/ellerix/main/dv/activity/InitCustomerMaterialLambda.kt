/*
 * Loads every stored custom material and keeps those linked to a relation id inside the range
 * picked by currentType, skipping materials whose configured versions include the running app
 * version. The kept set replaces the activity's templates and the adapter is notified. For a type
 * in the second range, the first template is then selected and its prompt and video are passed on.
 */
package com.ellerix.main.dv.activity

import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.ui.UpdateDialog
import app.util3.CodeTable
import com.ellerix.main.App
import com.ellerix.main.dv.bean.CustomMaterial

suspend fun CreateCustomOotdVideoActivity.initCustomerMaterial(currentType: Int) {
    val data = AppDatabaseHolder.getInstance().customMaterialDao().all()
    val list = mutableSetOf<CustomMaterial>()
    val type1Range = CodeTable.range1()
    val type2Range = CodeTable.range2()

    // Ranges are tested in order, so a type in both range1 and range2 uses range1, and any other
    // type uses range3.
    val pastRange: IntRange = when (currentType) {
        in type1Range -> type1Range
        in type2Range -> type2Range
        else -> CodeTable.range3()
    }
    for (it in data) {
        val itIds = it.relation_ids // 获取关联id
        // Only the first id that parses and falls in range decides for a material, since both
        // branches break, so each material is added at most once.
        for (itId in itIds) {
            val id = itId.toIntOrNull()
            if (id != null && id in pastRange) {
                // 判断是否需展示
                val versionSet = it.android_current_version.split(",").map { version -> version.trim() }.toSet()
                AppLogger.d("CreateCustomOotdVideoActivity", "versionSet = $versionSet")
                val packageVersion = UpdateDialog.helper.getVersionName(App.instance)
                AppLogger.d("CreateCustomOotdVideoActivity", "packageVersion is $packageVersion")
                // A material listing the current version is dropped; one that does not is kept.
                if (versionSet.contains(packageVersion)) {
                    // 匹配当前版本
                    AppLogger.d("CreateCustomOotdVideoActivity", "配置版本")
                    break
                } else {
                    // 当前版本不在配置
                    AppLogger.d("CreateCustomOotdVideoActivity", "当前版本不在配置")
                    list.add(it)
                    break
                }
            }
        }
    }
    // The list is cleared before the refill so templates from an earlier type do not remain.
    templates.clear()
    templates.addAll(list)
    templateAdapter?.notifyDataSetChanged()
    // Only for type 2 is the first template selected and its prompt and video taken. A null prompt becomes
    // empty. An empty list leaves prompt unchanged.
    if (currentType in type2Range) {
        templateAdapter?.currentItem = 0
        val firstTemplate = templates.getOrNull(0)
        if (firstTemplate != null) {
            prompt = firstTemplate.prompt ?: ""
            firstTemplate.video?.let { vm.updateSecondImage(it) }
        }
    }
    AppLogger.d("CreateCustomOotdVideoActivity", "templates = $templates")
}
