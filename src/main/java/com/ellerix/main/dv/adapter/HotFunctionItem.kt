/*
 * Wraps a feature category or a single function so one adapter list can hold header rows and
 * function rows.
 */
package com.ellerix.main.dv.adapter

import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean

sealed class HotFunctionItem {
    data class Header(val category: FeatureCategoryBean) : HotFunctionItem()
    data class FunctionItem(val function: FeatureFunctionBean) : HotFunctionItem()
}
