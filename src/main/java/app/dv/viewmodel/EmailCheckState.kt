/*
 * Immutable data class holding two integers and an optional CheckEmailRegisterBean; equality and
 * copy() cover all three.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.CheckEmailRegisterBean

data class EmailCheckState(
    val type: Int,
    val stringRes: Int,
    val bean: CheckEmailRegisterBean?
)
